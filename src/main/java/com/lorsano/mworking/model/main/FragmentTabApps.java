package com.lorsano.mworking.model.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.model.ask.AskMain;
import com.lorsano.mworking.model.attend.AttendMains;
import com.lorsano.mworking.model.game.Games;
import com.lorsano.mworking.model.live.activity.LiveActivity;
import com.lorsano.mworking.model.meet.MeetingList;
import com.lorsano.mworking.model.microclass.MicroClassActivity;
import com.lorsano.mworking.model.news.NewsMain;
import com.lorsano.mworking.model.pan.PanList;
import com.lorsano.mworking.model.payroll.PayRollList;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.shop.ShopMain;
import com.lorsano.mworking.model.task.TaskMain;
import com.lorsano.mworking.model.ximalayamusic.activity.TingMain;
import com.lorsano.mworking.receiver.CategoryIntentFactory;
import com.lorsano.mworking.view.VMain;

import java.util.ArrayList;
import java.util.List;

import library.base.MyBaseRA;

import mvp.model.bean.home.MainIcon;
import mvp.model.database.DaDian;
import mvp.model.database.ResourseMangerMC;
import mvp.model.database.SPHelper;

/**
 * Apps tab of MainTabs: a grid with one icon for each app the company switched on (the
 * "button_*" keys of the stored Shuffle) that this app has a screen for; a tap opens that app.
 * An icon shows the number of its unread messages.
 */
public class FragmentTabApps extends BaseFragment implements VMain {

    private static final int COLUMNS = 4;

    @Bind(R.id.apps_grid)
    RecyclerView mGrid;

    AppsAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ui_tab_apps, container, false);
        ButterKnife.bind(this, root);
        mGrid.setLayoutManager(new GridLayoutManager(mContext, COLUMNS));
        mAdapter = new AppsAdapter(mContext, v -> open(mAdapter.getItem((int) v.getTag())));
        mGrid.setAdapter(mAdapter);
        update();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnread();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        mAdapter = null;
    }

    /**
     * Rebuilds the grid from the stored Shuffle and access bits; MainTabs calls it when either
     * changes. Before the view exists there is nothing to do: onCreateView reads them then.
     */
    public void update() {
        if (mAdapter == null) {
            return;
        }
        List<MainIcon> icons = new ArrayList<>();
        for (MainIcon icon : SPHelper.getShuffle().getMainIconList(mContext, SPHelper.getAccess(), false)) {
            if ("button_chatter".equals(icon.getKey()) || getAppIntent(mContext, icon.getKey()) != null) {
                icon.setUnreadNumber(getUnreadNumber(icon.getKey()));
                icons.add(icon);
            }
        }
        setMainIconData(icons);
    }

    /**
     * Counts the unread messages again and redraws the icons whose count changed.
     */
    private void updateUnread() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < getDataCount(); i++) {
            MainIcon icon = mAdapter.getItem(i);
            int unread = getUnreadNumber(icon.getKey());
            if (unread != icon.getUnreadNumber()) {
                icon.setUnreadNumber(unread);
                setItem(i, icon);
            }
        }
    }

    private void open(MainIcon icon) {
        String key = icon.getKey();
        String event = getClickEvent(key);
        if (event != null) {
            DaDian.daDian(event);
        }
        if ("button_chatter".equals(key)) {
            // The colleague circle is a tab of MainTabs itself.
            ((MainTabs) getActivity()).setChatter();
            return;
        }
        if ("button_game".equals(key)) {
            // MainTabs reads the game's result 13 (to the colleague circle) for request 9
            getActivity().startActivityForResult(getAppIntent(mContext, key), 9);
        } else {
            startActivity(getAppIntent(mContext, key));
        }
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /**
     * The first screen of the app of key, or null when this app has none for it (such as the
     * colleague circle, which is a tab).
     */
    static Intent getAppIntent(Context context, String key) {
        switch (key) {
            case "button_notice":
                return CategoryIntentFactory.getListIntent(context, 0);
            case "button_training":
                return CategoryIntentFactory.getListIntent(context, 1);
            case "button_exam":
                return CategoryIntentFactory.getListIntent(context, 2);
            case "button_task":
                return CategoryIntentFactory.getListIntent(context, 3);
            case "button_shelf":
                return CategoryIntentFactory.getListIntent(context, 4);
            case "button_plan":
                return CategoryIntentFactory.getListIntent(context, 6);
            case "button_survey":
                return CategoryIntentFactory.getListIntent(context, 7);
            case "button_live":
                return new Intent(context, LiveActivity.class);
            case "button_schedule":
                return new Intent(context, TaskMain.class);
            case "button_attend":
                return new Intent(context, AttendMains.class);
            case "button_performance":
                return new Intent(context, PerformanceM.class);
            case "button_payroll":
                return new Intent(context, PayRollList.class);
            case "button_news":
                return new Intent(context, NewsMain.class);
            case "button_weike":
                return new Intent(context, MicroClassActivity.class);
            case "button_ting":
                return new Intent(context, TingMain.class);
            case "button_meeting":
                return new Intent(context, MeetingList.class);
            case "button_shop":
                return new Intent(context, ShopMain.class);
            case "button_game":
                return new Intent(context, Games.class);
            case "button_pan":
                return new Intent(context, PanList.class);
            case "button_ask":
                return new Intent(context, AskMain.class);
            default:
                return null;
        }
    }

    /**
     * The usage event (DaDian) of opening the app of key, or null when none is counted.
     */
    private static String getClickEvent(String key) {
        switch (key) {
            case "button_notice":
                return DaDian.ActNoticeClick;
            case "button_training":
                return DaDian.ActTrainingClick;
            case "button_exam":
                return DaDian.ActExamClick;
            case "button_survey":
                return DaDian.ActSurveyClick;
            case "button_task":
                return DaDian.ActTaskClick;
            case "button_live":
                return DaDian.ActLiveClick;
            case "button_shelf":
                return DaDian.ActShelfClick;
            case "button_plan":
                return DaDian.ActPlanClick;
            case "button_pan":
                return DaDian.ActDiskClick;
            case "button_schedule":
                return DaDian.ActScheduleClick;
            default:
                return null;
        }
    }

    /**
     * Unread messages of the message center that belong to the app of key.
     */
    private int getUnreadNumber(String key) {
        switch (key) {
            case "button_notice":
            case "button_training":
            case "button_exam":
            case "button_task":
            case "button_shelf":
            case "button_plan":
            case "button_survey":
            case "button_live":
                // These message types are the key without "button_".
                return ResourseMangerMC.getItemsByTypeUnread(mContext, true, key.substring(7)).size();
            case "button_schedule":
                return ResourseMangerMC.getAllWorkUnread(mContext).size();
            case "button_chatter":
                return ResourseMangerMC.getAllChatterUnread(mContext).size();
            case "button_attend":
                return ResourseMangerMC.getAllKaoqin(mContext).size();
            case "button_payroll":
                return ResourseMangerMC.getAllGongzi(mContext).size();
            case "button_performance":
                return ResourseMangerMC.getAllJixiao(mContext).size();
            default:
                return 0;
        }
    }

    // ---------------------------------------------------------------- VMain

    @Override
    public void setItem(int pos, MainIcon icon) {
        mAdapter.setItem(pos, icon);
    }

    @Override
    public void setMainIconData(List<MainIcon> list) {
        mAdapter.setList(list);
    }

    @Override
    public int getDataCount() {
        return mAdapter.getItemCount();
    }

    /**
     * One icon with its name and unread count. Each cell's tag is its position.
     */
    static class AppsAdapter extends MyBaseRA<MainIcon, AppsAdapter.IconHolder> {
        View.OnClickListener mItemClickListener;

        AppsAdapter(Context context, View.OnClickListener itemClickListener) {
            super(context);
            mItemClickListener = itemClickListener;
        }

        @Override
        public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.it_apps_icon, parent, false);
            view.setOnClickListener(mItemClickListener);
            return new IconHolder(view);
        }

        @Override
        public void onBindViewHolder(IconHolder holder, int position) {
            MainIcon icon = getItem(position);
            holder.icon.setImageResource(icon.getResId());
            holder.name.setText(icon.getName());
            if (icon.getUnreadNumber() > 0) {
                holder.unread.setText(icon.getUnreadNumber() > 99 ? "99+" : String.valueOf(icon.getUnreadNumber()));
                holder.unread.setVisibility(View.VISIBLE);
            } else {
                holder.unread.setVisibility(View.GONE);
            }
            holder.itemView.setTag(position);
        }

        static class IconHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView name;
            TextView unread;

            IconHolder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.apps_icon);
                name = (TextView) view.findViewById(R.id.apps_name);
                unread = (TextView) view.findViewById(R.id.apps_unread);
            }
        }
    }
}
