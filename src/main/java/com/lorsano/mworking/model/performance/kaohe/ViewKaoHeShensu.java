/*
 * Shows a ChengJi record passed in the launching intent and, in faqi mode, lets the user submit an
 * argue request against it. onCreate reads the extras faqi, wode, data and ppid and binds the
 * views. setData then fills the header, timestamps, checker lists and one ShenSuItem per index;
 * for launches without faqi it also lists argue entries plus an optional final entry. The
 * description and the first-round checkers come back through onActivityResult from MubiaoDesc
 * (request 5) and PickContactsActivity (request 7). publish validates the selected items, checkers
 * and description before sending ArguePerfResultU, and finishes with RESULT_OK on success.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.test.TimeE;
import com.lorsano.mworking.widget.evaluation.ApproveProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.LogUtil;
import library.util.TimeUtil;
import library.util.ToolsUtil;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.ChengJi;
import mvp.model.bean.performance.Chengji2Argue_list;
import mvp.model.bean.performance.Chengji2Indexs;
import mvp.model.bean.performance.PingGuCreator;
import mvp.model.bean.performance.TypeIndex;
import mvp.usecase.domain.performance.ArguePerfResultU;
import mvp.usecase.net.BSubscriber3;

public class ViewKaoHeShensu extends BaseBackActionBar {

    @Bind(R.id.tv_kaoheren)
    TextView tvKaoheren;
    @Bind(R.id.tv_kaoheren_role)
    TextView tvKaoherenRole;
    @Bind(R.id.et_end)
    TextView etEnd;
    @Bind(R.id.et_begin)
    TextView etBegin;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_name)
    TextView etName;
    @Bind(R.id.type1)
    RadioButton type1;
    @Bind(R.id.type5)
    RadioButton type5;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.team_chaijie)
    ImageView teamChaijie;
    @Bind(R.id.geren_chaijie)
    ImageView gerenChaijie;
    @Bind(R.id.tmp_line)
    View tmpLine;
    @Bind(R.id.faqi_layout)
    LinearLayout faqi_layout;
    @Bind(R.id.chakan_layout)
    LinearLayout chakan_layout;
    @Bind(R.id.et_reason)
    TextView et_reason;
    @Bind(R.id.et_shensu_time)
    TextView et_shensu_time;
    @Bind(R.id.chushenre_count)
    TextView chushenre_count;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.layout3)
    LinearLayout layout3;
    @Bind(R.id.tv_chushen_count)
    TextView tv_chushen_count;
    @Bind(R.id.et_desc)
    TextView et_desc;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.layout_chushen)
    ApproveProgressView layout_chushen;
    @Bind(R.id.layout_shenpi)
    ApproveProgressView layout_shenpi_edit;
    @Bind(R.id.tv_shenpi_count)
    TextView tv_shenpi_count;
    @Bind(R.id.layout_shenhe)
    ApproveProgressView layout_shenhe_edit;
    @Bind(R.id.tv_shenhe_count)
    TextView tv_shenhe_count;
    @Bind(R.id.zhongshen_wr)
    View zhongshen_wr;
    @Bind(R.id.bottom_2layout)
    View bottom_2layout;
    @Bind(R.id.scrollview)
    View scrollview;


    /**
     * Only puts the faqi flag; callers must still add the data extra with a ChengJi, plus ppid and
     * wode where needed, because onCreate reads them and setData dereferences the record
     * unchecked.
     */
    public static Intent getIntent(Context context,boolean faqi) {
        Intent intent = new Intent(context, ViewKaoHeShensu.class);
        intent.putExtra("faqi",faqi);
        return intent;
    }

    /**
     * These defaults are replaced in onCreate: faqi falls back to true and wode to false when the
     * extras are absent, and id takes the ppid extra that is later sent with the submission.
     */
    boolean faqi=true;
    boolean wode=true;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, since the binder looks up every bound id
        // in the inflated layout and throws on any miss.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_view_shensu2);
        ButterKnife.bind(this);
        // faqi picks the action bar title here and later decides edit mode, which panel shows, and
        // whether argue history is drawn.
        faqi=getIntent().getBooleanExtra("faqi",true);
        if(faqi)setActionbarTitle(getString(R.string.title_view_shensu_faqi));
        else setActionbarTitle(getString(R.string.title_view_shensu));
        wode=getIntent().getBooleanExtra("wode",false);
        // pingGu must be read before test(), which calls setData and reads it throughout.
        pingGu=getIntent().getParcelableExtra("data");
        id=getIntent().getStringExtra("ppid");
        LogUtil.l(id);
        test();
    }
    ChengJi pingGu;
    /**
     * Forwards to setData; being protected, it is the step that onCreate goes through and that a
     * subclass can replace.
     */
    protected void test() {
        setData();
    }

    /**
     * Both formats use the device locale; setData joins them with TimeE's weekday text to build
     * date, weekday, then 24-hour hours:minutes.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public void setData(){
        etName.setText(pingGu.getTitle());
        etTime.setText(pingGu.getPeriod());
        // part values 2 and 1 choose one of two labels for type5; any other value leaves the
        // layout's text unchanged.
        if(pingGu.getPart()==2){
            type5.setText("个人");
        }else if(pingGu.getPart()==1){
            type5.setText("团队");
        }
        // Only categories 1 to 3 relabel type1; other values keep the layout text.
        switch (pingGu.getCategory()){
            case 1:
                type1.setText("月度");
                break;
            case 2:
                type1.setText("季度");
                break;
            case 3:
                type1.setText("年度");
                break;
        }
        // getBegin is taken as epoch milliseconds for Date; the same date, weekday and time string
        // is built for the end and for the argue time below.
        Date date0 = new Date(pingGu.getBegin());
        etBegin.setText(simpleDateFormat2.format(date0)+" "+TimeE.getWeekOfDate(mContext,date0)+" "+ simpleDateFormat3.format(date0));
        Date date = new Date(pingGu.getEnd());
        etEnd.setText(simpleDateFormat2.format(date)+" "+TimeE.getWeekOfDate(mContext,date)+" "+ simpleDateFormat3.format(date));
        // The creator is read without a null check, so it must be present; the role line shows
        // department, a bar, then role.
        PingGuCreator x=pingGu.getCreator();
        tvKaoheren.setText(x.getName());
        tvKaoherenRole.setText(x.getDptname()+" | "+x.getRole());

        // Without faqi, the bottom bar is hidden and MATCH_PARENT FrameLayout params are swapped
        // in so the scroll area takes the freed space; with faqi, the faqi panel shows instead of
        // the chakan panel.
        if(faqi){
            faqi_layout.setVisibility(View.VISIBLE);
            chakan_layout.setVisibility(View.GONE);
        }else{
            bottom_2layout.setVisibility(View.GONE);
            scrollview.setLayoutParams((new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)));
            faqi_layout.setVisibility(View.GONE);
            chakan_layout.setVisibility(View.VISIBLE);
        }

        et_reason.setText(pingGu.getArgue_desc());
        Date date2 = new Date(pingGu.getArgue_ts());
        et_shensu_time.setText(simpleDateFormat2.format(date2)+" "+TimeE.getWeekOfDate(mContext,date2)+" "+simpleDateFormat3.format(date2));
        // Checker views are filled first because the count methods read getDataCheckerList sizes;
        // countChuShen here shows the count before any first-round checker has been picked.
        layout_shenhe_edit.addUsers2(pingGu.getPlan_checker());
        layout_shenpi_edit.addUsers2(pingGu.getResult_checker());
        countShenpi();
        countShenhe();
        countChuShen();

        List<Chengji2Indexs> bb=pingGu.getIndexs();
        // Adds one ShenSuItem per index, numbered from 1 and editable only when faqi is set;
        // publish casts every child of layout1 back to ShenSuItem, so nothing else may be added to
        // layout1.
        for(int i=0;i<bb.size();i++) {
            ShenSuItem shenSuItem = new ShenSuItem(mContext);
            shenSuItem.setPingjiaLayout(false);
            shenSuItem.setCount(i + 1);
            shenSuItem.setData(bb.get(i));
            shenSuItem.setEditMode(faqi);
            layout1.addView(shenSuItem);

        }
        if(wode&&faqi) {
            faqi_layout.setVisibility(View.VISIBLE);
            chakan_layout.setVisibility(View.GONE);
        }
        // With wode set and faqi clear, each argue_list entry becomes a wg_shensu row in layout2.
        if(wode&&!faqi) {
            List<Chengji2Argue_list> als=pingGu.getArgue_list();
            for(int i=0;i<als.size();i++){
                Chengji2Argue_list arf=als.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu, null);
                TextView tv1 = (TextView) view.findViewById(R.id.name);
                TextView tv2 = (TextView) view.findViewById(R.id.time);
                ImageView tv3 = (ImageView) view.findViewById(R.id.iv);
                tv3.setVisibility(View.VISIBLE);
                tv3.setImageResource(R.drawable.circle_grey);
                // line0 appears only from the second row on, so the first row has no connector
                // above it, while line1 and line2 show on every row.
                if(i>0) {
                    View iv0 = (View) view.findViewById(R.id.line0);
                    iv0.setVisibility(View.VISIBLE);
                }
                    View iv1=(View)view.findViewById(R.id.line1);
                    iv1.setVisibility(View.VISIBLE);
                    View iv2=(View) view.findViewById(R.id.line2);
                    iv2.setVisibility(View.VISIBLE);
                String test=arf.getDesc();
                // In this branch an empty description is replaced by the shenpizhong string, so an
                // entry with no desc reads "[ name ] " followed by that text.
                if(TextUtils.isEmpty(test))test=getString(R.string.shenpizhong);
                tv1.setText("[ "+arf.getName()+" ] "+test);
                tv2.setText(TimeUtil.yyyyMMddhhmm(arf.getTs()));
                layout2.addView(view);

            }
            // The final entry appears in layout3 only when it exists and has a non-empty eid;
            // otherwise the zhongshen_wr section is hidden.
            Chengji2Argue_list arf=pingGu.getArgue_final();
            if(arf!=null&&!TextUtils.isEmpty(arf.getEid())) {
                zhongshen_wr.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu, null);
                TextView tv1 = (TextView) view.findViewById(R.id.name);
                TextView tv2 = (TextView) view.findViewById(R.id.time);
                ImageView tv3 = (ImageView) view.findViewById(R.id.iv);
                tv3.setVisibility(View.VISIBLE);
                tv3.setImageResource(R.drawable.icon_step_complted);
                tv3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The icon is fixed at 20dp square and centred; line1 is then hidden with
                // INVISIBLE, which keeps its space in the row, unlike GONE.
                RelativeLayout.LayoutParams ll=new RelativeLayout.LayoutParams(ToolsUtil.dp2px(mContext,20),ToolsUtil.dp2px(mContext,20));
                ll.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv3.setLayoutParams(ll);
                View iv1=(View)view.findViewById(R.id.line1);
                iv1.setVisibility(View.INVISIBLE);
                View iv2=(View) view.findViewById(R.id.line2);
                iv2.setVisibility(View.VISIBLE);
                String test=arf.getDesc();
                if(TextUtils.isEmpty(test))test=getString(R.string.shenpizhong);
                tv1.setText("[ "+arf.getName()+" ] "+test);
                tv2.setText(TimeUtil.yyyyMMddhhmm(arf.getTs()));
                layout3.addView(view);


            }else{
                zhongshen_wr.setVisibility(View.GONE);
            }


        }
        // With wode and faqi both clear, the rows match the branch above, but the placeholder
        // depends on status rather than on an empty description; faqi set with wode clear draws no
        // argue rows at all.
        if(!wode&&!faqi) {
            List<Chengji2Argue_list> als=pingGu.getArgue_list();
            for(int i=0;i<als.size();i++){
                Chengji2Argue_list arf=als.get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu, null);
                TextView tv1 = (TextView) view.findViewById(R.id.name);
                TextView tv2 = (TextView) view.findViewById(R.id.time);
                ImageView tv3 = (ImageView) view.findViewById(R.id.iv);
                tv3.setVisibility(View.VISIBLE);
                tv3.setImageResource(R.drawable.circle_grey);
                if(i>0) {
                    View iv0 = (View) view.findViewById(R.id.line0);
                    iv0.setVisibility(View.VISIBLE);
                }
                    View iv1=(View)view.findViewById(R.id.line1);
                    iv1.setVisibility(View.VISIBLE);
                    View iv2=(View) view.findViewById(R.id.line2);
                    iv2.setVisibility(View.VISIBLE);
                String test=arf.getDesc();
                // Status 0 replaces the description with the shenpizhong string even when desc is
                // set; any other status shows desc as it is, empty or not.
                if(arf.getStatus()==0)test=getString(R.string.shenpizhong);
                tv1.setText("[ "+arf.getName()+" ] "+test);
                tv2.setText(TimeUtil.yyyyMMddhhmm(arf.getTs()));
                layout2.addView(view);

            }
            Chengji2Argue_list arf=pingGu.getArgue_final();
            if(arf!=null&&!TextUtils.isEmpty(arf.getEid())) {
                zhongshen_wr.setVisibility(View.VISIBLE);
                View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu, null);
                TextView tv1 = (TextView) view.findViewById(R.id.name);
                TextView tv2 = (TextView) view.findViewById(R.id.time);
                ImageView tv3 = (ImageView) view.findViewById(R.id.iv);
                tv3.setVisibility(View.VISIBLE);
                tv3.setImageResource(R.drawable.icon_step_complted);
                tv3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                RelativeLayout.LayoutParams ll=new RelativeLayout.LayoutParams(ToolsUtil.dp2px(mContext,20),ToolsUtil.dp2px(mContext,20));
                ll.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv3.setLayoutParams(ll);
                View iv1=(View)view.findViewById(R.id.line1);
                iv1.setVisibility(View.INVISIBLE);
                View iv2=(View) view.findViewById(R.id.line2);
                iv2.setVisibility(View.VISIBLE);
                String test=arf.getDesc();
                // The final entry follows the same status rule.
                if(arf.getStatus()==0)test=getString(R.string.shenpizhong);
                tv1.setText("[ "+arf.getName()+" ] "+test);
                tv2.setText(TimeUtil.yyyyMMddhhmm(arf.getTs()));
                layout3.addView(view);


            }else{
                zhongshen_wr.setVisibility(View.GONE);
            }


            }

        }
    /**
     * All three bound ids land here; a break inside a validation check leaves the switch, so a
     * failed check only shows a toast.
     */
    @OnClick({R.id.publish, R.id.et_desc, R.id.chushen_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish:
                // Collects the checked items of every ShenSuItem in layout1 in row order; an empty
                // total stops submission.
                List<TypeIndex> lll = new ArrayList<>();
                for(int i=0;i<layout1.getChildCount();i++){
                    ShenSuItem shenp =(ShenSuItem) layout1.getChildAt(i);
                    lll .addAll(shenp.getCheckList());
                }
                if(lll.size()<=0){showToast("请选择申诉人",Toast.LENGTH_LONG);break;}
                List<String> lll2=new ArrayList<>();
                // The strings from layout_chushen form the second list, and at least one is
                // required.
                lll2.addAll(layout_chushen.getStringList());
                if (lll2.size() <= 0) {
                    showToast("请选择初审人", Toast.LENGTH_LONG);
                    break;
                }
                if (TextUtils.isEmpty(et_desc.getText().toString())) {
                    showToast("请输入申诉原因", Toast.LENGTH_LONG);
                    break;
                }
                // Sends id, the description text, the selected items and the checker strings; only
                // onResponseSuccess sets RESULT_OK and closes, so otherwise the activity stays
                // open.
                new ArguePerfResultU(id,et_desc.getText().toString(),lll,lll2).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        ViewKaoHeShensu.this.setResult(RESULT_OK);
                        ViewKaoHeShensu.this.finish();
                    }
                });
                break;
            case R.id.et_desc:
                // Opens MubiaoDesc with the current text and the shensu flag; the reply arrives as
                // request 5.
                startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", et_desc.getText().toString())
                        .putExtra("shensu", true), 5);
                break;
            case R.id.chushen_add:
                // The picker allows up to 8 selections through NUMBER_CAN_SELECTED_KEY, and its
                // results come back as request 7.
                startActivityForResult(PickContactsActivity.getIntent(mContext, "选择初审人", false).
                        putExtra("NUMBER_CAN_SELECTED_KEY", 8), 7);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5 needs RESULT_OK and non-null data; the returned text replaces et_desc, and
        // tv_desc turns text3 when it is empty or text7 otherwise.
        if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
            String x = data.getStringExtra("data");
            et_desc.setText(x);
            if (TextUtils.isEmpty(x)) tv_desc.setTextColor(getResources().getColor(R.color.text3));
            else
                tv_desc.setTextColor(getResources().getColor(R.color.text7));
        } else if (requestCode == 7 && resultCode == RESULT_OK) {
            // Users from CONTACT_LIST_KEY are added to layout_chushen, and countChuShen must
            // follow addUsers so the count reflects the additions.
            List<User> user = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
            layout_chushen.addUsers(user);
            countChuShen();
        }

    }

    /**
     * The label is kaohe_select1, then the checker count, then kaohe_select2; with 3 checkers the
     * middle reads "3". The two methods below build their labels the same way.
     */
    protected void countChuShen() {
        tv_chushen_count.setText(getString(R.string.kaohe_select1) + layout_chushen.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }

    protected void countShenpi() {
        tv_shenpi_count.setText(getString(R.string.kaohe_select1) + layout_shenpi_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }

    protected void countShenhe() {
        tv_shenhe_count.setText(getString(R.string.kaohe_select1) + layout_shenhe_edit.getDataCheckerList().size() + getString(R.string.kaohe_select2));
    }


}
