/*
 * Connects each view field of a ChengJiaoMain to the view with the matching id in the given
 * source, and sends clicks on some of those views to the target's single onClick(View). bind looks
 * up every id with findRequiredView. Where a field is declared narrower than View, it casts with
 * castView. For the ids that also name the onClick method, it attaches a debouncing listener.
 * unbind nulls every field that bind set. bind must run after the layout exists, which
 * ChengJiaoMain ensures by calling ButterKnife.bind right after setContentView. The set of fields
 * handled here has to match the activity's @Bind fields.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * The type bound to ChengJiaoMain lets this class write the activity's package-private fields
 * directly, because both share one package.
 */
public class ChengJiaoMain$$ViewBinder<T extends ChengJiaoMain> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, which fails when the id is absent from source
     * instead of leaving a field null. The quoted description names the field, and for clickable
     * views also the method, so that failure message says which binding broke.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached right after its own
        // lookup, before the local is overwritten, so it goes onto the correct view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        // arrow_name is both stored in a field and made clickable. Its description string
        // therefore mentions the field and the onClick method.
        view = finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName' and method 'onClick'");
        target.arrowName = finder.castView(view, R.id.arrow_name, "field 'arrowName'");
        // DebouncingOnClickListener lets only the first of several rapid taps through, so a quick
        // double tap does not run onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every listener in this method forwards to the same target.onClick. That method
                // tells the views apart by switching on view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
        target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onClick'");
        target.selectLayout = finder.castView(view, R.id.select_layout, "field 'selectLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // selectLine is declared as a plain View, so the found view is assigned without castView.
        view = finder.findRequiredView(source, R.id.select_line, "field 'selectLine'");
        target.selectLine = view;
        view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
        target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
        view = finder.findRequiredView(source, R.id.et_chengjiao, "field 'etChengjiao'");
        target.etChengjiao = finder.castView(view, R.id.et_chengjiao, "field 'etChengjiao'");
        // arrow_chengjiao gets a field but no listener. In this group, only chengjiao_layout
        // forwards clicks.
        view = finder.findRequiredView(source, R.id.arrow_chengjiao, "field 'arrowChengjiao'");
        target.arrowChengjiao = finder.castView(view, R.id.arrow_chengjiao, "field 'arrowChengjiao'");
        view = finder.findRequiredView(source, R.id.chengjiao_layout, "field 'chengjiaoLayout' and method 'onClick'");
        target.chengjiaoLayout = finder.castView(view, R.id.chengjiao_layout, "field 'chengjiaoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        // money_layout is bound without a click listener. Unlike the other labelled rows, the
        // money row reacts only through its EditText.
        view = finder.findRequiredView(source, R.id.money_layout, "field 'moneyLayout'");
        target.moneyLayout = finder.castView(view, R.id.money_layout, "field 'moneyLayout'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.et_type, "field 'etType'");
        target.etType = finder.castView(view, R.id.et_type, "field 'etType'");
        view = finder.findRequiredView(source, R.id.arrow_type, "field 'arrowType'");
        target.arrowType = finder.castView(view, R.id.arrow_type, "field 'arrowType'");
        view = finder.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'onClick'");
        target.typeLayout = finder.castView(view, R.id.type_layout, "field 'typeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'");
        target.tvMark = finder.castView(view, R.id.tv_mark, "field 'tvMark'");
        view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
        target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
        view = finder.findRequiredView(source, R.id.arrow_mark, "field 'arrowMark'");
        target.arrowMark = finder.castView(view, R.id.arrow_mark, "field 'arrowMark'");
        view = finder.findRequiredView(source, R.id.mark_layout, "field 'markLayout' and method 'onClick'");
        target.markLayout = finder.castView(view, R.id.mark_layout, "field 'markLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_biaoti, "field 'tvBiaoti'");
        target.tvBiaoti = finder.castView(view, R.id.tv_biaoti, "field 'tvBiaoti'");
        view = finder.findRequiredView(source, R.id.et_biaoti, "field 'etBiaoti'");
        target.etBiaoti = finder.castView(view, R.id.et_biaoti, "field 'etBiaoti'");
        view = finder.findRequiredView(source, R.id.biaoti_layout, "field 'biaotiLayout'");
        target.biaotiLayout = finder.castView(view, R.id.biaoti_layout, "field 'biaotiLayout'");
        view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
        target.tvBianhao = finder.castView(view, R.id.tv_bianhao, "field 'tvBianhao'");
        view = finder.findRequiredView(source, R.id.et_bianhao, "field 'etBianhao'");
        target.etBianhao = finder.castView(view, R.id.et_bianhao, "field 'etBianhao'");
        view = finder.findRequiredView(source, R.id.bianhao_layout, "field 'bianhaoLayout'");
        target.bianhaoLayout = finder.castView(view, R.id.bianhao_layout, "field 'bianhaoLayout'");
        view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
        target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
        view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
        target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
        view = finder.findRequiredView(source, R.id.arrow_begin, "field 'arrowBegin'");
        target.arrowBegin = finder.castView(view, R.id.arrow_begin, "field 'arrowBegin'");
        view = finder.findRequiredView(source, R.id.begin_layout, "field 'beginLayout' and method 'onClick'");
        target.beginLayout = finder.castView(view, R.id.begin_layout, "field 'beginLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
        view = finder.findRequiredView(source, R.id.et_end, "field 'etEnd'");
        target.etEnd = finder.castView(view, R.id.et_end, "field 'etEnd'");
        view = finder.findRequiredView(source, R.id.arrow_end, "field 'arrowEnd'");
        target.arrowEnd = finder.castView(view, R.id.arrow_end, "field 'arrowEnd'");
        view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onClick'");
        target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // menu_upload forwards to onClick, which opens the system file chooser when the screen is
        // not in detail mode.
        view = finder.findRequiredView(source, R.id.menu_upload, "field 'menuUpload' and method 'onClick'");
        target.menuUpload = finder.castView(view, R.id.menu_upload, "field 'menuUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fujian, "field 'fujian'");
        target.fujian = finder.castView(view, R.id.fujian, "field 'fujian'");
        view = finder.findRequiredView(source, R.id.fujian_layout, "field 'fujianLayout'");
        target.fujianLayout = finder.castView(view, R.id.fujian_layout, "field 'fujianLayout'");
        // The save view forwards to onClick. There, detail mode ignores it and the add or edit
        // mode picks the save path.
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom2layout'");
        target.bottom2layout = finder.castView(view, R.id.bottom_2layout, "field 'bottom2layout'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        view = finder.findRequiredView(source, R.id.bg2, "field 'bg2'");
        target.bg2 = finder.castView(view, R.id.bg2, "field 'bg2'");
        // guishu_layout and guishuren_line are plain View fields, so they skip castView just as
        // selectLine does.
        view = finder.findRequiredView(source, R.id.guishu_layout, "field 'guishu_layout'");
        target.guishu_layout = view;
        view = finder.findRequiredView(source, R.id.guishuren_line, "field 'guishuren_line'");
        target.guishuren_line = view;
        view = finder.findRequiredView(source, R.id.et_guishu, "field 'et_guishu'");
        target.et_guishu = finder.castView(view, R.id.et_guishu, "field 'et_guishu'");
        // zhedie is the last clickable view bound. In the activity it toggles the attachment list
        // only while in detail mode.
        view = finder.findRequiredView(source, R.id.zhedie, "field 'zhedie' and method 'onClick'");
        target.zhedie = finder.castView(view, R.id.zhedie, "field 'zhedie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // com_fujian is the final binding. It gets no listener, and the activity only hides it in
        // detail mode.
        view = finder.findRequiredView(source, R.id.com_fujian, "field 'com_fujian'");
        target.com_fujian = finder.castView(view, R.id.com_fujian, "field 'com_fujian'");
    }

    /**
     * Nulls the same fields that bind assigned, so the target stops referencing its views. Any
     * code that reads these fields after unbind gets null.
     */
    @Override public void unbind(T target) {
        target.tvName = null;
        target.etName = null;
        target.arrowName = null;
        target.nameLayout = null;
        target.selectLayout = null;
        target.selectLine = null;
        target.tvChengjiao = null;
        target.etChengjiao = null;
        target.arrowChengjiao = null;
        target.chengjiaoLayout = null;
        target.tvMoney = null;
        target.etMoney = null;
        target.moneyLayout = null;
        target.tvType = null;
        target.etType = null;
        target.arrowType = null;
        target.typeLayout = null;
        target.tvMark = null;
        target.etMark = null;
        target.arrowMark = null;
        target.markLayout = null;
        target.tvBiaoti = null;
        target.etBiaoti = null;
        target.biaotiLayout = null;
        target.tvBianhao = null;
        target.etBianhao = null;
        target.bianhaoLayout = null;
        target.tvBegin = null;
        target.etBegin = null;
        target.arrowBegin = null;
        target.beginLayout = null;
        target.tvEnd = null;
        target.etEnd = null;
        target.arrowEnd = null;
        target.endLayout = null;
        target.menuUpload = null;
        target.fujian = null;
        target.fujianLayout = null;
        target.save = null;
        target.bottom2layout = null;
        target.scrollview = null;
        target.bg2 = null;
        target.guishu_layout = null;
        target.guishuren_line = null;
        target.et_guishu = null;
        target.zhedie = null;
        target.com_fujian = null;
    }
}
