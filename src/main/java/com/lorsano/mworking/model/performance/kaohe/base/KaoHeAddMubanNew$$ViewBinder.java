/*
 * Connects the views of a KaoHeAddMubanNew screen to its fields and its click handler. bind looks
 * up each id in source through the Finder, casts the view to the target field's type and stores
 * it; for twelve ids it also attaches a debouncing listener that forwards the clicked view to
 * target.onClick. unbind later sets every field that bind stored back to null. bind must run
 * before the target reads any of these fields, and after unbind they are null again, so code
 * reading them then gets a NullPointerException.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * Generic over T so that subclasses of KaoHeAddMubanNew bind through the same steps; the fields
 * and onClick are written and called directly, so none of them may be private in the target class.
 */
public class KaoHeAddMubanNew$$ViewBinder<T extends KaoHeAddMubanNew> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous listeners below capture it. The Finder decides how an
     * id is looked up in source, so these steps work for each kind of source it supports. Every
     * lookup is required: a missing id stops binding with an error built from the description
     * string, and every field after that point stays unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each listener is attached right after its own lookup, while
        // view still holds that id's result, so moving a setOnClickListener below the next
        // findRequiredView would put it on the wrong view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        // castView turns the found View into the field's declared type, so a layout view of some
        // other class fails here with a message naming the field, not later at first use.
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
        target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
        view = finder.findRequiredView(source, R.id.type2, "field 'type2'");
        target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
        view = finder.findRequiredView(source, R.id.type3, "field 'type3'");
        target.type3 = finder.castView(view, R.id.type3, "field 'type3'");
        view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
        target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
        view = finder.findRequiredView(source, R.id.type_layout, "field 'typeLayout'");
        target.typeLayout = finder.castView(view, R.id.type_layout, "field 'typeLayout'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
        target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
        view = finder.findRequiredView(source, R.id.arrow_time, "field 'arrowTime'");
        target.arrowTime = finder.castView(view, R.id.arrow_time, "field 'arrowTime'");
        // The description names both the field and onClick, so an error for this id shows that
        // both the field and the click handling would be left without a view.
        view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'onClick'");
        target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled; the guard is shared by every such listener, so a fast second tap on this
        // or any other bound view is ignored until the main thread runs the re-enable step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick with the clicked view, so onClick
                // has to tell the sources apart itself, for example by v.getId().
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
        target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
        view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
        target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
        view = finder.findRequiredView(source, R.id.arrow_begin, "field 'arrowBegin'");
        target.arrowBegin = finder.castView(view, R.id.arrow_begin, "field 'arrowBegin'");
        // beginLayout and endLayout, like timeLayout, get both a field and a listener; their tv,
        // et and arrow views are fields only and forward no clicks.
        view = finder.findRequiredView(source, R.id.begin_layout, "field 'beginLayout' and method 'onClick'");
        target.beginLayout = finder.castView(view, R.id.begin_layout, "field 'beginLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The second group of choices follows the same pattern as the first: a title, two options,
        // their group and the enclosing layout, all stored without listeners.
        view = finder.findRequiredView(source, R.id.tv_type2, "field 'tvType2'");
        target.tvType2 = finder.castView(view, R.id.tv_type2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.type5, "field 'type5'");
        target.type5 = finder.castView(view, R.id.type5, "field 'type5'");
        view = finder.findRequiredView(source, R.id.type6, "field 'type6'");
        target.type6 = finder.castView(view, R.id.type6, "field 'type6'");
        view = finder.findRequiredView(source, R.id.rg_type2, "field 'rgType2'");
        target.rgType2 = finder.castView(view, R.id.rg_type2, "field 'rgType2'");
        view = finder.findRequiredView(source, R.id.type2_layout, "field 'type2Layout'");
        target.type2Layout = finder.castView(view, R.id.type2_layout, "field 'type2Layout'");
        view = finder.findRequiredView(source, R.id.switch_ziping, "field 'switchZiping'");
        target.switchZiping = finder.castView(view, R.id.switch_ziping, "field 'switchZiping'");
        view = finder.findRequiredView(source, R.id.ziping_title, "field 'zipingTitle'");
        target.zipingTitle = finder.castView(view, R.id.ziping_title, "field 'zipingTitle'");
        view = finder.findRequiredView(source, R.id.ziping_line, "field 'zipingLine'");
        // Stored with no castView, so the field's declared type must accept a plain View.
        target.zipingLine = view;
        view = finder.findRequiredView(source, R.id.ziping_layout, "field 'zipingLayout'");
        target.zipingLayout = finder.castView(view, R.id.ziping_layout, "field 'zipingLayout'");
        // teamChaijie, gerenChaijie and zhibiaoChaijie forward clicks, while chaijie, zhibiao and
        // their line views are stored only.
        view = finder.findRequiredView(source, R.id.team_chaijie, "field 'teamChaijie' and method 'onClick'");
        target.teamChaijie = finder.castView(view, R.id.team_chaijie, "field 'teamChaijie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name does not match the id here, as layout_shenpi fills layout_shenpi_edit, so
        // search by id, not by field name, when changing the layout file.
        view = finder.findRequiredView(source, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
        target.layout_shenpi_edit = finder.castView(view, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
        view = finder.findRequiredView(source, R.id.geren_chaijie, "field 'gerenChaijie' and method 'onClick'");
        target.gerenChaijie = finder.castView(view, R.id.geren_chaijie, "field 'gerenChaijie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tmp_line, "field 'tmpLine'");
        target.tmpLine = view;
        // Same mismatch: layout_shenhe fills layout_shenhe_edit.
        view = finder.findRequiredView(source, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
        target.layout_shenhe_edit = finder.castView(view, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
        view = finder.findRequiredView(source, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
        target.tv_shenhe_count = finder.castView(view, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
        view = finder.findRequiredView(source, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
        target.tv_shenpi_count = finder.castView(view, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
        // tm4_layout and tm3_layout fill shenpi_edit_layout and shenpi_view_layout; neither id
        // hints at the field it fills, and both are stored as plain View.
        view = finder.findRequiredView(source, R.id.tm4_layout, "field 'shenpi_edit_layout'");
        target.shenpi_edit_layout = view;
        view = finder.findRequiredView(source, R.id.tm3_layout, "field 'shenpi_view_layout'");
        target.shenpi_view_layout = view;
        // tv_shenpi_state3 fills shenpi_view_state and layout_shenpi3 fills layout_shenpi_view, so
        // the trailing 3 in these ids pairs with the view fields, not with an index.
        view = finder.findRequiredView(source, R.id.tv_shenpi_state3, "field 'shenpi_view_state'");
        target.shenpi_view_state = finder.castView(view, R.id.tv_shenpi_state3, "field 'shenpi_view_state'");
        view = finder.findRequiredView(source, R.id.layout_shenpi3, "field 'layout_shenpi_view'");
        target.layout_shenpi_view = finder.castView(view, R.id.layout_shenpi3, "field 'layout_shenpi_view'");
        view = finder.findRequiredView(source, R.id.chaijie, "field 'chaijie'");
        target.chaijie = finder.castView(view, R.id.chaijie, "field 'chaijie'");
        view = finder.findRequiredView(source, R.id.chaijie_line, "field 'chaijieLine'");
        target.chaijieLine = view;
        view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
        target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
        view = finder.findRequiredView(source, R.id.zhibiao_chaijie, "field 'zhibiaoChaijie' and method 'onClick'");
        target.zhibiaoChaijie = finder.castView(view, R.id.zhibiao_chaijie, "field 'zhibiaoChaijie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zhibiao, "field 'zhibiao'");
        target.zhibiao = finder.castView(view, R.id.zhibiao, "field 'zhibiao'");
        view = finder.findRequiredView(source, R.id.zhibiao_line, "field 'zhibiao_line'");
        target.zhibiao_line = view;
        view = finder.findRequiredView(source, R.id.kaoheren_title, "field 'kaoherenTitle'");
        target.kaoherenTitle = finder.castView(view, R.id.kaoheren_title, "field 'kaoherenTitle'");
        view = finder.findRequiredView(source, R.id.kaoheren_info, "field 'kaoherenInfo'");
        target.kaoherenInfo = finder.castView(view, R.id.kaoheren_info, "field 'kaoherenInfo'");
        // Of the kaoheren views only kaoherenTitleUp forwards clicks; kaoherenTitle, kaoherenInfo
        // and kaoherenTitleLayout are stored only.
        view = finder.findRequiredView(source, R.id.kaoheren_title_up, "field 'kaoherenTitleUp' and method 'onClick'");
        target.kaoherenTitleUp = finder.castView(view, R.id.kaoheren_title_up, "field 'kaoherenTitleUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kaoheren_title_layout, "field 'kaoherenTitleLayout'");
        target.kaoherenTitleLayout = finder.castView(view, R.id.kaoheren_title_layout, "field 'kaoherenTitleLayout'");
        view = finder.findRequiredView(source, R.id.layout_weight, "field 'layoutWeight'");
        target.layoutWeight = finder.castView(view, R.id.layout_weight, "field 'layoutWeight'");
        view = finder.findRequiredView(source, R.id.da_layout, "field 'daLayout'");
        target.daLayout = finder.castView(view, R.id.da_layout, "field 'daLayout'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
        // save and publish both reach the same target.onClick, so that one method has to tell them
        // apart by the view it receives.
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
        target.publish = finder.castView(view, R.id.publish, "field 'publish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom2layout'");
        target.bottom2layout = finder.castView(view, R.id.bottom_2layout, "field 'bottom2layout'");
        view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
        target.bg = finder.castView(view, R.id.bg, "field 'bg'");
        // From here on the wrong and right views come in pairs, text, layout and grid for each
        // side, and none of them gets a listener; any click handling on them is left to the
        // target.
        view = finder.findRequiredView(source, R.id.text_wrong, "field 'text_wrong'");
        target.text_wrong = finder.castView(view, R.id.text_wrong, "field 'text_wrong'");
        view = finder.findRequiredView(source, R.id.text_right, "field 'text_right'");
        target.text_right = finder.castView(view, R.id.text_right, "field 'text_right'");
        view = finder.findRequiredView(source, R.id.layout_wrong, "field 'layout_wrong'");
        target.layout_wrong = view;
        view = finder.findRequiredView(source, R.id.layout_right, "field 'layout_right'");
        target.layout_right = view;
        view = finder.findRequiredView(source, R.id.grid_wrong, "field 'grid_wrong'");
        target.grid_wrong = finder.castView(view, R.id.grid_wrong, "field 'grid_wrong'");
        view = finder.findRequiredView(source, R.id.grid_right, "field 'grid_right'");
        target.grid_right = finder.castView(view, R.id.grid_right, "field 'grid_right'");
        view = finder.findRequiredView(source, R.id.fuze_layout, "field 'fuze_layout'");
        target.fuze_layout = finder.castView(view, R.id.fuze_layout, "field 'fuze_layout'");
        view = finder.findRequiredView(source, R.id.fuze_name, "field 'fuze_name'");
        target.fuze_name = finder.castView(view, R.id.fuze_name, "field 'fuze_name'");
        view = finder.findRequiredView(source, R.id.fuze_dpt, "field 'fuze_dpt'");
        target.fuze_dpt = finder.castView(view, R.id.fuze_dpt, "field 'fuze_dpt'");
        view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
        target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
        // The id layout_muban fills the field muban_layout, the reverse word order of the id.
        view = finder.findRequiredView(source, R.id.layout_muban, "field 'muban_layout'");
        target.muban_layout = view;
        // The three image and three text fields are numbered 1 to 3 to match their ids; they are
        // stored only, while the clickable containers come next.
        view = finder.findRequiredView(source, R.id.muban_iv1, "field 'muban_iv1'");
        target.muban_iv1 = finder.castView(view, R.id.muban_iv1, "field 'muban_iv1'");
        view = finder.findRequiredView(source, R.id.muban_iv2, "field 'muban_iv2'");
        target.muban_iv2 = finder.castView(view, R.id.muban_iv2, "field 'muban_iv2'");
        view = finder.findRequiredView(source, R.id.muban_iv3, "field 'muban_iv3'");
        target.muban_iv3 = finder.castView(view, R.id.muban_iv3, "field 'muban_iv3'");
        view = finder.findRequiredView(source, R.id.muban_tv1, "field 'muban_tv1'");
        target.muban_tv1 = finder.castView(view, R.id.muban_tv1, "field 'muban_tv1'");
        view = finder.findRequiredView(source, R.id.muban_tv2, "field 'muban_tv2'");
        target.muban_tv2 = finder.castView(view, R.id.muban_tv2, "field 'muban_tv2'");
        view = finder.findRequiredView(source, R.id.muban_tv3, "field 'muban_tv3'");
        target.muban_tv3 = finder.castView(view, R.id.muban_tv3, "field 'muban_tv3'");
        // Only a listener is set for these three ids and no field holds them, so unbind has
        // nothing to clear for them and the target reaches them only through the view handed to
        // onClick.
        view = finder.findRequiredView(source, R.id.layout_muban_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_muban_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_muban_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every field that bind stored back to null, in the same order, so the target no longer
     * refers to the views; calling it before bind, or twice, just writes null again.
     */
    @Override
    public void unbind(T target) {
        // The name, type, time, begin and end groups are cleared first, matching the order of
        // their lookups in bind.
        target.tvName = null;
        target.etName = null;
        target.nameLayout = null;
        target.tvType = null;
        target.type1 = null;
        target.type2 = null;
        target.type3 = null;
        target.rgType = null;
        target.typeLayout = null;
        target.tvTime = null;
        target.etTime = null;
        target.arrowTime = null;
        target.timeLayout = null;
        target.tvBegin = null;
        target.etBegin = null;
        target.arrowBegin = null;
        target.beginLayout = null;
        target.tvEnd = null;
        target.etEnd = null;
        target.arrowEnd = null;
        target.endLayout = null;
        target.tvType2 = null;
        target.type5 = null;
        target.type6 = null;
        target.rgType2 = null;
        target.type2Layout = null;
        target.switchZiping = null;
        target.zipingTitle = null;
        target.zipingLine = null;
        target.zipingLayout = null;
        target.teamChaijie = null;
        // These fields were filled from ids with other names (layout_shenpi, layout_shenhe,
        // tm4_layout, tm3_layout and the ids ending in 3), so check bind when renaming either
        // side.
        target.layout_shenpi_edit = null;
        target.gerenChaijie = null;
        target.tmpLine = null;
        target.layout_shenhe_edit = null;
        target.tv_shenhe_count = null;
        target.tv_shenpi_count = null;
        target.shenpi_edit_layout = null;
        target.shenpi_view_layout = null;
        target.shenpi_view_state = null;
        target.layout_shenpi_view = null;
        target.chaijie = null;
        target.chaijieLine = null;
        target.layout1 = null;
        target.zhibiaoChaijie = null;
        target.zhibiao = null;
        target.zhibiao_line = null;
        target.kaoherenTitle = null;
        target.kaoherenInfo = null;
        target.kaoherenTitleUp = null;
        target.kaoherenTitleLayout = null;
        target.layoutWeight = null;
        target.daLayout = null;
        target.scrollview = null;
        target.save = null;
        target.publish = null;
        target.bottom2layout = null;
        target.bg = null;
        target.text_wrong = null;
        target.text_right = null;
        target.layout_wrong = null;
        target.layout_right = null;
        target.grid_wrong = null;
        target.grid_right = null;
        target.fuze_layout = null;
        target.fuze_name = null;
        target.fuze_dpt = null;
        target.list_title = null;
        // muban_layout, filled from layout_muban, is cleared here; the layout_muban_1 to 3 views
        // never had fields, so there is nothing to clear for them.
        target.muban_layout = null;
        target.muban_iv1 = null;
        target.muban_iv2 = null;
        target.muban_iv3 = null;
        target.muban_tv1 = null;
        target.muban_tv2 = null;
        target.muban_tv3 = null;
    }
}
