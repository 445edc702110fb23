/*
 * Shows the reject and argue history of one performance result. onCreate reads an id and a
 * HelpBean list from the launching intent, runs WhyPerfActU for that id, and walks each returned
 * ReasonBS in the success callback. A "reject" entry reveals dabohui and fills its time, name,
 * description and one BoHuiItem per detail index in layout1. An "argue" entry reveals dashensu,
 * fills layout2 the same way with items in argue mode, and builds step rows from the final result
 * into layout7 and from the argue list into layout6. The HelpBean list is only read to add weight
 * and department name to items whose index matches.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.HelpBean;

import java.util.ArrayList;
import java.util.List;

import library.util.TimeUtil;
import library.util.ToolsUtil;

import mvp.model.bean.performance.Chengji2Argue_list;
import mvp.model.bean.performance.Chengji2Indexs;
import mvp.model.bean.performance.ReasonBS;
import mvp.usecase.domain.performance.WhyPerfActU;

public class ViewReason extends BaseBackActionBar {
    @Bind(R.id.bohui_time) TextView bohui_time;
    @Bind(R.id.et_people) TextView et_people;
    @Bind(R.id.et_desc) TextView et_desc;
    @Bind(R.id.layout1) LinearLayout layout1;

    @Bind(R.id.shensu_time) TextView shensu_time;
    @Bind(R.id.layout2) LinearLayout layout2;
    @Bind(R.id.et_reason) TextView et_reason;
    @Bind(R.id.et_shensu_time) TextView et_shensu_time;
    @Bind(R.id.chushenre_count) TextView chushenre_count;
    @Bind(R.id.zhongshenre_count) TextView zhongshenre_count;
    @Bind(R.id.state) TextView state;
    @Bind(R.id.layout6) LinearLayout layout6;
    @Bind(R.id.layout7) LinearLayout layout7;
    @Bind(R.id.dabohui) LinearLayout dabohui;
    @Bind(R.id.dashensu) LinearLayout dashensu;

    /**
     * Replaced in onCreate by the intent's "data" list before the request starts, so the callback
     * always works with the intent's list.
     */
    ArrayList<HelpBean> helpBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_view_bohui);
        setActionbarTitle(getString(R.string.title_chongping));
        // Binding must follow setContentView, because the binder looks the views up in the content
        // that was just set.
        ButterKnife.bind(this);

        String id = getIntent().getStringExtra("id");

        helpBeans = getIntent().getParcelableArrayListExtra("data");

        // The callback gets the whole list at once. Entries whose reason is neither "reject" nor
        // "argue" are skipped. A second entry of the same kind appends more items to the same
        // layouts instead of replacing them.
        new WhyPerfActU(id).execute(new BaseSubscriber<List<ReasonBS>>(mContext){
            @Override
            public void onResponseSuccess(List<ReasonBS> pinGuReasons) {
                for (int i = 0;i<pinGuReasons.size();i++){
                    ReasonBS pingGuReason = pinGuReasons.get(i);
                    if (pingGuReason.getReason().equals("reject")){
                        dabohui.setVisibility(View.VISIBLE);
                        bohui_time.setText(TimeUtil.yyyyMMddhhmm(pingGuReason.getTs()));
                        et_people.setText(pingGuReason.getName());
                        et_desc.setText(pingGuReason.getDesc());
                        List<Chengji2Indexs> d = pingGuReason.getDetail();
                        for (int j = 0;j<d.size();j++){
                            // one item view per index, a view can only be added to a parent once
                            BoHuiItem boHuiItem = new BoHuiItem(mContext);
                            boHuiItem.setCount(j + 1);
                            boHuiItem.setData(d.get(j));
                            // Every HelpBean is checked for each index, and when several share the
                            // same dpt the last match wins. For example, two beans for index "A"
                            // with weights 10 then 20 leave the item showing 20.
                            for (HelpBean helpBean:helpBeans){
                                if (helpBean.getDpt().equals(d.get(j).getIndex())){
                                    boHuiItem.setPingJiaWeight(helpBean.getWeight());
                                    boHuiItem.setWeight(helpBean.getDptName());
                                }
                            }
                            layout1.addView(boHuiItem);
                        }
                    }else if (pingGuReason.getReason().equals("argue")){
                        dashensu.setVisibility(View.VISIBLE);
                        shensu_time.setText(TimeUtil.yyyyMMddhhmm(pingGuReason.getTs()));
                        List<Chengji2Indexs> d = pingGuReason.getDetail();
                        for (int j = 0;j<d.size();j++){
                            BoHuiItem boHuiItem = new BoHuiItem(mContext);
                            // Argue mode is set before setData, so the item already has it when
                            // the data arrives. Numbering restarts at 1 inside each reason entry.
                            boHuiItem.setShensu(true);
                            boHuiItem.setCount(j + 1);
                            boHuiItem.setData(d.get(j));
                            for (HelpBean helpBean:helpBeans){
                                if (helpBean.getDpt().equals(d.get(j).getIndex())){
                                    boHuiItem.setPingJiaWeight(helpBean.getWeight());
                                    boHuiItem.setWeight(helpBean.getDptName());
                                }
                            }
                            layout2.addView(boHuiItem);
                        }


                        //处理结果
                        Chengji2Argue_list arf = pingGuReason.getArgue_final();
                        // Inflated without a parent, so the root layout attributes in wg_shensu
                        // are dropped, and layout7 gives the row default layout params when it is
                        // added.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu,null);
                        TextView tv1 = (TextView) view.findViewById(R.id.name);
                        TextView tv2 = (TextView) view.findViewById(R.id.time);
                        ImageView tv3 = (ImageView) view.findViewById(R.id.iv);
                        // The final result is drawn as a completed step: a 20dp square icon
                        // centred in its parent, line1 hidden and line2 shown.
                        tv3.setVisibility(View.VISIBLE);
                        tv3.setImageResource(R.drawable.icon_step_complted);
                        tv3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ToolsUtil.dp2px(mContext,20),ToolsUtil.dp2px(mContext,20));
                        ll.addRule(RelativeLayout.CENTER_IN_PARENT);
                        tv3.setLayoutParams(ll);
                        View iv1 = view.findViewById(R.id.line1);
                        iv1.setVisibility(View.INVISIBLE);
                        View iv2 = view.findViewById(R.id.line2);
                        iv2.setVisibility(View.VISIBLE);

                        tv1.setText("[ "+arf.getName()+" ] "+arf.getDesc());
                        tv2.setText(TimeUtil.yyMMddhhmm(arf.getTs()));
                        layout7.addView(view);

                        et_reason.setText(arf.getDesc());
                        et_shensu_time.setText(TimeUtil.yyyyMMddhhmm(arf.getTs()));
                        // Status values 0, 1 and 2 map to the three labels; any other value leaves
                        // state with whatever text it already had.
                        if (arf.getStatus() == 0){
                            state.setText("未处理");
                        }else if (arf.getStatus() == 1){
                            state.setText("已通过");
                        }else if (arf.getStatus() == 2){
                            state.setText("已驳回");
                        }


                        // Each history row reuses the arf and view variables. The final result was
                        // already rendered and copied into the text fields above, so overwriting
                        // these variables changes nothing on screen.
                        List<Chengji2Argue_list> als = pingGuReason.getArgue_list();
                        for (int x = 0;x<als.size();x++){
                            arf = als.get(x);
                            view = LayoutInflater.from(mContext).inflate(R.layout.wg_shensu,null);
                            TextView tv11 = (TextView) view.findViewById(R.id.name);
                            TextView tv21 = (TextView) view.findViewById(R.id.time);
                            ImageView tv31 = (ImageView) view.findViewById(R.id.iv);
                            tv31.setVisibility(View.VISIBLE);
                            tv31.setImageResource(R.drawable.circle_grey);

                            // line0 is turned on only from the second row onward. With three rows,
                            // x = 1 and x = 2 show it, while the first row keeps the layout's own
                            // setting.
                            if (x > 0){
                                View iv0 = view.findViewById(R.id.line0);
                                iv0.setVisibility(View.VISIBLE);
                            }
                            iv1 = view.findViewById(R.id.line1);
                            iv1.setVisibility(View.VISIBLE);
                            iv2 = view.findViewById(R.id.line2);
                            iv2.setVisibility(View.VISIBLE);

                            tv11.setText("[ "+arf.getName()+" ] "+arf.getDesc());
                            tv21.setText(TimeUtil.yyyyMMddhhmm(arf.getTs()));
                            layout6.addView(view);
                        }



                    }
                }
            }
        });


    }



}
