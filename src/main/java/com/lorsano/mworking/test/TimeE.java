/*
 * An activity that adds a new to-do item or edits an existing DoItem, chosen by whether the "time"
 * extra is present. setData fills three option lists (duration, reminder, urgency) and preselects
 * entries from defaults or from the item. The date and time pickers keep lastDate and lastTime up
 * to date, and the popup menus move the checked flag within each list. When the title-bar button
 * is pressed, getSelect turns that state into seconds. A use case sends the values to the server,
 * and only on success is the item stored through the DAO in milliseconds, its alarm scheduled by
 * setAlarm, and it returned as the result.
 */
package com.lorsano.mworking.test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.receiver.AlarmReciver;
import com.lorsano.mworking.receiver.DBHelper;
import com.lorsano.mworking.widget.ContextMenu;
import com.lorsano.mworking.widget.FeedContextMenuM;
import com.bigkoo.pickerview.TimePickerView;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import library.util.DeviceUtil;
import library.util.LogUtil;
import library.widget.ShSwitchView;

import mvp.model.bean.category.DoItem;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.time.AddTimeU;
import mvp.usecase.domain.time.ChangeTimeU;
import mvp.usecase.net.BSubscriber3;

public class TimeE extends BaseBackActionBar {
    @Bind(R.id.name2)
    EditText name2;
    @Bind(R.id.time_bs)
    TextView timeBs;
    @Bind(R.id.time2)
    TextView time2;
    @Bind(R.id.around2)
    TextView around2;
    @Bind(R.id.switchs)
    ShSwitchView switchNot;
    @Bind(R.id.not2)
    TextView not2;
    @Bind(R.id.imp2)
    ImageView imp2;
    @Bind(R.id.imp2_tv)
    TextView imp2_tv;
    @Bind(R.id.mark)
    EditText mark;
    @Bind(R.id.menu_around)
    ImageView menu_around;
    @Bind(R.id.menu_not)
    ImageView menu_not;
    @Bind(R.id.menu_imp)
    ImageView menu_imp;
    /**
     * The item under edit, or null in add mode. Add mode builds its own local DoItem in the
     * success callback.
     */
    DoItem doItem;
    boolean add = true;
    /**
     * Each entry carries a checked flag. The selection handlers keep at most one entry checked per
     * list, and getSelect maps the index of that entry to a value.
     */
    List<ContextMenu> listAround = new ArrayList<>();
    List<ContextMenu> listNotice = new ArrayList<>();
    List<ContextMenu> listImportant = new ArrayList<>();
    @Bind(R.id.not_layout)
    View notLayout;
    /**
     * There is one popup per list. Each select method hides the other two before toggling its own,
     * so at most one is open.
     */
    FeedContextMenuM feedContextMenuM1 = new FeedContextMenuM(1);//截止单位icon
    FeedContextMenuM feedContextMenuM2 = new FeedContextMenuM(2);//当前提醒icon
    FeedContextMenuM feedContextMenuM3 = new FeedContextMenuM(3);//紧急情况icon
    /**
     * Formatting and then parsing with this pattern drops the time of day, which leaves local
     * midnight of that date.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Parsing "HH:mm" yields that time on 1970-01-01, so getSelect can add it to a midnight.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    Date lastDate = null;
    Date lastTime = null;

    private Dao<DoItem, Integer> mLandDao;
    private DBHelper mDbHelper;
    /**
     * Set by getSelect in seconds and sent to the server in seconds. The success callbacks
     * multiply them by 1000 before storing them on DoItem.
     */
    long tmpBegin;
    long tmpEnd;
    long tmpRemind;
    /**
     * 1 to 3 for the checked urgency entry, or 0 when none is checked.
     */
    int tmpUrgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setContentView(R.layout.ui_timee);
        ButterKnife.bind(this);
        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            // If this throws, mLandDao stays null and the later createOrUpdate calls have no DAO.
            mLandDao = mDbHelper.getDoItems();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        setActionbarTitleColor("事项详情", R.color.color_text_black);

        doItem = getIntent().getParcelableExtra("time");
        add = (null == doItem);
        // setData reads add and the bound views, so it has to follow both the binding and the line
        // above.
        setData();

        addTitleRightView(getDefaultTextView(mContext, add ? R.string.button_add : R.string.save), v -> {
            if (add) {
                final String title = name2.getText().toString();
                final String content = mark.getText().toString().trim();
                // In add mode the title is checked only for emptiness, without trimming, and is
                // rejected at 20 characters or more.
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入标题", 2);
                } else if (title.length() >= 20) {
                    showToast("文字超过20请重试", 2);
                } else {
                    // getSelect must run first so the tmp fields hold the current choices.
                    getSelect();
                    showProgressDialog();
                    new AddTimeU(title, content, tmpBegin, tmpEnd, tmpRemind, tmpUrgent).execute(new BaseSubscriber<AddTimeU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(AddTimeU.Response data) {
                            showToast("添加成功", 1);
                            final String hid = data.getHid();
                            // This local DoItem shadows the field. Its id is the hid returned by
                            // the server.
                            DoItem doItem = new DoItem();
                            doItem.setId(hid);
                            doItem.setState(false);
                            // Converts seconds back to milliseconds. For example, an on-time
                            // reminder has tmpRemind 1, stored as 1000, which is the value
                            // setAlarm treats as on time.
                            doItem.setTime_begin(tmpBegin * 1000);
                            doItem.setContent(title);
                            doItem.setMark(content);
                            doItem.setTime_end(tmpEnd * 1000);
                            doItem.setOpt(tmpUrgent);
                            doItem.setNotice(tmpRemind * 1000);

                            try {
                                mLandDao.createOrUpdate(doItem);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            setAlarm(mContext, doItem);

                            Intent intent = new Intent();
                            intent.putExtra("time", doItem);
                            setResult(RESULT_OK, intent);

                            // Only an "alarm" extra equal to "alarm" sets the notice-delete flag.
                            String a = getIntent().getStringExtra("alarm");
                            if (TextUtils.equals(a, "alarm")) {
                                SPHelper.setNoticeDelete(true);
                            }

                            finish();
                        }

                        @Override
                        public void onCompleted() {
                            // Runs after success or error, so the progress dialog is hidden either
                            // way.
                            hideProgressDialog();
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
                }
            } else {
                final String title = name2.getText().toString();
                final String content = mark.getText().toString().trim();

                // Edit mode also rejects a title that is only whitespace.
                if (!TextUtils.isEmpty(title) && !title.trim().equals("")) {
                    if (title.length() >= 20) {
                        showToast("文字超过20请重试", 2);
                    } else {
                        getSelect();

                        // The field item is changed in place before the request but written to the
                        // database only on success. The local mark keeps the untrimmed text, while
                        // the server receives the trimmed content.
                        doItem.setContent(name2.getText().toString());
                        doItem.setMark(mark.getText().toString());
                        doItem.setTime_begin(tmpBegin * 1000);
                        doItem.setTime_end(tmpEnd * 1000);
                        doItem.setNotice(tmpRemind * 1000);
                        doItem.setOpt(tmpUrgent);
                        LogUtil.l(doItem.toString());

                        showProgressDialog();
                        // The done state is sent as 1 or 0.
                        new ChangeTimeU(title, content, tmpBegin, tmpEnd, tmpRemind, tmpUrgent, doItem.getId(), doItem.isState() ? 1 : 0).execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {

                                try {
                                    mLandDao.createOrUpdate(doItem);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                                setAlarm(mContext, doItem);

                                Intent intent = new Intent();
                                // The "action" extra lets the caller tell an edit result from an
                                // add result, which carries only "time".
                                intent.putExtra("action", "edit");
                                intent.putExtra("time", doItem);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onCompleted() {
                                hideProgressDialog();
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                    }
                } else {
                    showToast("请输入标题", 2);
                }
            }
        });

        // Turning the switch off unchecks every reminder, so getSelect yields 0. Turning it on
        // checks the first entry, the on-time reminder.
        switchNot.setOnSwitchStateChangeListener(isOn -> {
            if (!isOn) {
                not2.setEnabled(false);
                not2.setTextColor(getResources().getColor(R.color.color_text_second));
                menu_not.setEnabled(false);
                menu_not.setVisibility(View.INVISIBLE);
                notLayout.setEnabled(false);
                not2.setText("无提醒");
                if (feedContextMenuM2.isContextMenuShowing()) feedContextMenuM2.hideContextMenu();
                //清除选中
                for (ContextMenu c : listNotice) {
                    c.setChecked(false);
                }
            } else {
                not2.setEnabled(true);
                not2.setTextColor(getResources().getColor(R.color.glb_blue));
                menu_not.setEnabled(true);
                menu_not.setVisibility(View.VISIBLE);
                //选中第一个
                notLayout.setEnabled(true);
                not2.setText(listNotice.get(0).getName());
                listNotice.get(0).setChecked(true);
            }
        });
    }

    public static void setAlarm(Context context, DoItem doItem) {
        setAlarm(context, doItem, false);
    }

    /**
     * Every branch builds a PendingIntent keyed by getOid with FLAG_UPDATE_CURRENT. Calling cancel
     * before set therefore replaces any alarm already pending for that item. An alarm is cancelled
     * when delete is true or the item is done.
     */
    public static void setAlarm(Context context, DoItem doItem, boolean delete) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent inAlarm = new Intent(AlarmReciver.action);
        inAlarm.putExtra("id", doItem.getOid());
        inAlarm.putExtra("hid", doItem.getId());
        inAlarm.putExtra("name", doItem.getContent());
        if (delete || doItem.isState()) {
            PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), inAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
            am.cancel(sendIntent);
        } else {
            // A notice of exactly 1000 ms means "on time", so the alarm fires at begin itself, but
            // only if begin has not passed. A past begin falls to the else branch, where the
            // negative difference fails the check and the alarm is cancelled.
            if (doItem.getNotice() == 1000 && doItem.getTime_begin() >= System.currentTimeMillis()) {
                PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), inAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                am.cancel(sendIntent);
                am.set(AlarmManager.RTC_WAKEUP, doItem.getTime_begin(), sendIntent);
            } else {
                // Otherwise the alarm fires notice before begin, but only if that moment has not
                // passed. When it has, no alarm is set and any earlier alarm for the same oid is
                // cancelled.
                if (doItem.getNotice() != 0 && doItem.getTime_begin() - System.currentTimeMillis() >= doItem.getNotice()) {
                    PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), inAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                    am.cancel(sendIntent);
                    // For example, a notice of 600,000 ms with begin an hour away schedules the
                    // alarm 10 minutes before begin.
                    am.set(AlarmManager.RTC_WAKEUP, doItem.getTime_begin() - doItem.getNotice(), sendIntent);
                } else {
                    PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), inAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                    am.cancel(sendIntent);
                }
            }
        }
    }

    /**
     * Reads the pickers, the three checked lists and the switch, then stores begin, end, remind
     * and urgency in the tmp fields, all in seconds.
     */
    private void getSelect() {
        // Adds local midnight (lastDate) to a time of day parsed on 1970-01-01 (lastTime). The
        // zone's offset puts back what parsing took off lastTime, so the sum is the local date
        // and time. Example at +8:
        // 09:30 parses to 5,400,000 ms; adding 28,800,000 gives 34,200,000 ms, which is 9.5 hours
        // after midnight. Dividing by 1000 gives begin in seconds. lastDate and lastTime must both
        // be non-null here.
        long begin = (lastDate.getTime() + lastTime.getTime() + TimeZone.getDefault().getOffset(lastTime.getTime())) / 1000;
        // With no duration checked, for instance after an unmatched stored duration, around stays
        // 0 and end equals begin.
        long around = 0;
        long remid = 0;
        for (int i = 0; i < listAround.size(); i++) {
            if (listAround.get(i).isChecked()) {
                around = getAroundTime(i) / 1000;
                break;
            }
        }
        long end = begin + around;
        // With the switch off, remind stays 0, which setAlarm reads as no reminder.
        if (switchNot.isOn()) {
            for (int i = 0; i < listNotice.size(); i++) {
                if (listNotice.get(i).isChecked()) {
                    remid = getNoticeTime(i) / 1000;
                    break;
                }
            }
        }
        // Stored 1-based. For example, index 2 ("十分紧急") gives 3, matching the opt cases in
        // setData.
        int urgent = 0;
        for (int i = 0; i < listImportant.size(); i++) {
            if (listImportant.get(i).isChecked()) {
                urgent = i + 1;
                break;
            }
        }

        tmpRemind = remid;
        tmpUrgent = urgent;
        tmpBegin = begin;
        tmpEnd = end;
    }

    //设置默认数据
    private void setData() {
        // The order must match getAroundTime and calATime, whose index digits 0 to 4 point into
        // this list.
        listAround.add(new ContextMenu("半小时"));
        listAround.add(new ContextMenu("1小时"));
        listAround.add(new ContextMenu("2小时"));
        listAround.add(new ContextMenu("半天"));
        listAround.add(new ContextMenu("全天"));

        // The order must match getNoticeTime and calNTime, indices 0 to 5.
        listNotice.add(new ContextMenu("正点提醒"));
        listNotice.add(new ContextMenu("提前十分钟"));
        listNotice.add(new ContextMenu("提前半小时"));
        listNotice.add(new ContextMenu("提前一小时"));
        listNotice.add(new ContextMenu("提前半天"));
        listNotice.add(new ContextMenu("提前一天"));

        // The order must match opt values 1 to 3 and the icons used in setData and selectImp.
        listImportant.add(new ContextMenu("不紧急", false, true, R.drawable.ic_time_imp1));
        listImportant.add(new ContextMenu("紧急", false, true, R.drawable.ic_time_imp2));
        listImportant.add(new ContextMenu("十分紧急", false, true, R.drawable.ic_time_imp3));

        if (add || null == doItem) {
            //默认时间
            //默认事项为：半小时，正点提醒，不紧急
            long now = System.currentTimeMillis();
            // getSelect adds the full millisecond value of this date. Any time of day it carries
            // is therefore added to the picked time.
            Date d = (Date) getIntent().getSerializableExtra("date");
            if (d != null) {
                timeBs.setText(getTime3(d.getTime()));
                lastDate = d;
            } else {
                timeBs.setText(getTime3(now));
                // Formatting and then parsing strips now to local midnight, so getSelect does not
                // count the current time twice.
                String s = dateFormat.format(new Date(now));
                try {
                    lastDate = dateFormat.parse(s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            time2.setText(getTime2("HH:mm", now));
            // Keeps only the hour and minute of now, on the epoch day.
            String s = timeFormat.format(new Date(now));
            try {
                lastTime = timeFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            around2.setText(listAround.get(0).getName());
            listAround.get(0).setChecked(true);

            // The defaults check the first entry of each list: half an hour, an on-time reminder,
            // not urgent.
            switchNot.setOn(true);
            not2.setEnabled(true);
            not2.setTextColor(getResources().getColor(R.color.glb_blue));
            menu_not.setEnabled(true);
            menu_not.setVisibility(View.VISIBLE);
            notLayout.setEnabled(true);
            not2.setText("正点提醒");
            listNotice.get(0).setChecked(true);
            imp2.setImageResource(listImportant.get(0).getIcSrc());
            imp2_tv.setText(listImportant.get(0).getName());
            listImportant.get(0).setChecked(true);
        } else {
            //设置已有的
            name2.setText(doItem.getContent());
            mark.setText(doItem.getMark());
            long begin = doItem.getTime_begin();
            long end = doItem.getTime_end();

            //记录日期
            String s = dateFormat.format(new Date(begin));
            try {
                lastDate = dateFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //记录时间
            String s2 = timeFormat.format(new Date(begin));
            try {
                lastTime = timeFormat.parse(s2);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //显示文字
            timeBs.setText(getTime3(begin));
            time2.setText(getTime2("HH:mm", begin));

            //显示持续时长
            String around = calATime((end - begin));
            if (!TextUtils.isEmpty(around)) {
                around2.setText(around.substring(1));
                int y = Integer.valueOf(around.substring(0, 1));
                listAround.get(y).setChecked(true);
            }

            //显示通知
            long notice = doItem.getNotice();
            // A notice of 0 means no reminder, so the switch is shown off.
            if (notice == 0) {
                switchNot.setOn(false);
                not2.setEnabled(false);
                not2.setTextColor(getResources().getColor(R.color.color_text_second));
                menu_not.setEnabled(false);
                menu_not.setVisibility(View.INVISIBLE);
                notLayout.setEnabled(false);
                not2.setText("无提醒");
            } else {
                switchNot.setOn(true);
                not2.setEnabled(true);
                not2.setTextColor(getResources().getColor(R.color.glb_blue));
                menu_not.setEnabled(true);
                menu_not.setVisibility(View.VISIBLE);
                notLayout.setEnabled(true);

                // The same encoding is used here. For example, 600,000 ms gives "1提前十分钟": index 1
                // and the label "提前十分钟".
                String notice2 = calNTime(notice);
                if (!TextUtils.isEmpty(notice2)) {
                    not2.setText(notice2.substring(1, notice2.length()));
                    int y = Integer.valueOf(notice2.substring(0, 1));
                    listNotice.get(y).setChecked(true);
                }
            }

            //显示紧急情况
            switch (doItem.getOpt()) {
                case 1:
                    imp2.setImageResource(R.drawable.ic_time_imp1);
                    imp2_tv.setText("不紧急");
                    listImportant.get(0).setChecked(true);
                    break;
                case 2:
                    imp2.setImageResource(R.drawable.ic_time_imp2);
                    imp2_tv.setText("紧急");
                    listImportant.get(1).setChecked(true);
                    break;
                case 3:
                    imp2.setImageResource(R.drawable.ic_time_imp3);
                    imp2_tv.setText("十分紧急");
                    listImportant.get(2).setChecked(true);
                    break;
            }
        }
    }

    @OnClick(R.id.around_layout)
    public void selectAround(final View v) {
        // Closes the keyboard and the other two popups, then toggles this one. Picking an entry
        // unchecks all the others, checks it, and shows its name.
        DeviceUtil.keyboardClose(mContext);
        if (feedContextMenuM2.isContextMenuShowing()) feedContextMenuM2.hideContextMenu();
        if (feedContextMenuM3.isContextMenuShowing()) feedContextMenuM3.hideContextMenu();
        feedContextMenuM1.toggleContextMenuFromView(menu_around, 1, true, listAround, (parent, view, position, id) -> {
            feedContextMenuM1.hideContextMenu();
            for (int i = 0; i < listAround.size(); i++) {
                listAround.get(i).setChecked(false);
            }
            listAround.get(position).setChecked(true);
            around2.setText(listAround.get(position).getName());
        });
    }

    @OnClick(R.id.not_layout)
    public void selectNotice(final View v) {
        // Works like selectAround for the reminder list. notLayout is disabled while the switch is
        // off, which stops this handler from opening the popup.
        DeviceUtil.keyboardClose(mContext);
        if (feedContextMenuM1.isContextMenuShowing()) feedContextMenuM1.hideContextMenu();
        if (feedContextMenuM3.isContextMenuShowing()) feedContextMenuM3.hideContextMenu();
        feedContextMenuM2.toggleContextMenuFromView(menu_not, 2, true, listNotice, (parent, view, position, id) -> {
            feedContextMenuM2.hideContextMenu();
            for (int i = 0; i < listNotice.size(); i++) {
                listNotice.get(i).setChecked(false);
            }
            listNotice.get(position).setChecked(true);
            not2.setText(listNotice.get(position).getName());
        });
    }

    @OnClick(R.id.imp_layout)
    public void selectImp(final View v) {
        DeviceUtil.keyboardClose(mContext);
        if (feedContextMenuM2.isContextMenuShowing()) feedContextMenuM2.hideContextMenu();
        if (feedContextMenuM1.isContextMenuShowing()) feedContextMenuM1.hideContextMenu();
        // Picking an entry checks only that urgency and updates the icon and text with the same
        // mapping setData uses.
        feedContextMenuM3.toggleContextMenuFromView(menu_imp, 4, true, listImportant, (parent, view, position, id) -> {
            feedContextMenuM3.hideContextMenu();
            for (int i = 0; i < listImportant.size(); i++) {
                listImportant.get(i).setChecked(false);
            }
            listImportant.get(position).setChecked(true);

            switch (position) {
                case 0:
                    imp2.setImageResource(R.drawable.ic_time_imp1);
                    imp2_tv.setText("不紧急");
                    break;
                case 1:
                    imp2.setImageResource(R.drawable.ic_time_imp2);
                    imp2_tv.setText("紧急");
                    break;
                case 2:
                    imp2.setImageResource(R.drawable.ic_time_imp3);
                    imp2_tv.setText("十分紧急");
                    break;
            }
        });
    }

    @OnClick(R.id.time_bs)
    public void selectDay(View v) {
        // The picker opens on lastDate, or on today when lastDate is null. A chosen date is
        // reduced to local midnight before it is stored.
        closeOther();
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        if (lastDate != null) {
            pvTime.setTime(lastDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle("请选择日期");
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            String s = dateFormat.format(date);
            try {
                lastDate = dateFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            LogUtil.l(lastDate);
            timeBs.setText(getTime3(date.getTime()));
        });
        pvTime.show();
    }

    @OnClick(R.id.time2)
    public void selectTime(View v) {
        // Like selectDay, but the chosen time is reduced to HH:mm on the epoch day. The label
        // shows the same formatted string.
        closeOther();
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        if (lastTime != null) {
            pvTime.setTime(lastTime);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle("请选择时间");
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            String s = timeFormat.format(date);
            try {
                lastTime = timeFormat.parse(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            LogUtil.l(lastTime);
            time2.setText(s);
        });
        pvTime.show();
    }

    /**
     * Closes the keyboard and any open popup before a picker is shown.
     */
    private void closeOther() {
        DeviceUtil.keyboardClose(mContext);
        if (feedContextMenuM1.isContextMenuShowing()) feedContextMenuM1.hideContextMenu();
        if (feedContextMenuM2.isContextMenuShowing()) feedContextMenuM2.hideContextMenu();
        if (feedContextMenuM3.isContextMenuShowing()) feedContextMenuM3.hideContextMenu();
    }

    public static String getTime(Date date) {
        // A compact date with no separators, for example yyyyMMdd for a given day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return format.format(date);
    }

    public static String getTime2(String timeFormat, long time) {
        Date date1 = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(timeFormat, Locale.getDefault());
        return format.format(date1);
    }

    /**
     * Produces a "yyyy/MM/dd" date followed by a space and the short weekday name from
     * getWeekOfDate.
     */
    public static String getTime3(long time) {
        Date date1 = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        return format.format(date1) + " " + getWeekOfDate(time);
    }

    /**
     * Same result as the long-based version, but the weekday names come from string resources,
     * with Sunday first.
     */
    public static String getWeekOfDate(Context context, Date dt) {
        String s7 = context.getString(R.string.time_71);
        String s11 = context.getString(R.string.time_11);
        String s21 = context.getString(R.string.time_21);
        String s31 = context.getString(R.string.time_31);
        String s41 = context.getString(R.string.time_41);
        String s51 = context.getString(R.string.time_51);
        String s61 = context.getString(R.string.time_61);
        String[] weekDays = {s7, s11, s21, s31, s41, s51, s61};

        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    public static String getWeekOfDate(long time) {
        Date dt = new Date(time);
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // from Sunday. The check below keeps the index at 0 or above.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * Encodes a duration as its listAround index digit followed by the label, and returns "" for
     * any other duration. setData splits the result at the first character.
     */
    private String calATime(long time) {
        String around20 = "";
        if (time == 1000 * 60 * 30) {
            //0,半小时"
            around20 = "0半小时";
        } else if (time == 1000 * 60 * 60) {
            //1,1小时",
            around20 = "11小时";
        } else if (time == 1000 * 60 * 60 * 2) {
            //2,2小时",
            around20 = "22小时";
        } else if (time == 1000l * 60 * 60 * 12) {
            //3,半天",
            around20 = "3半天";
        } else if (time == 1000l * 60 * 60 * 24) {
            //4,全天
            around20 = "4全天";
        }
        return around20;
    }

    /**
     * Works like calATime, but for reminders. It covers six values, indices 0 to 5, still a single
     * digit.
     */
    public static String calNTime(long time) {
        String notice20 = "";
        if (time == 1000) {
            notice20 = "0正点提醒";
        } else if (time == 1000 * 60 * 10) {
            notice20 = "1提前十分钟";
        } else if (time == 1000 * 60 * 30) {
            notice20 = "2提前半小时";
        } else if (time == 1000 * 60 * 60 * 1) {
            notice20 = "3提前一小时";
        } else if (time == 1000l * 60 * 60 * 12) {
            notice20 = "4提前半天";
        } else if (time == 1000l * 60 * 60 * 24) {
            notice20 = "5提前一天";
        }
        return notice20;
    }

    /**
     * The inverse of calATime: it maps an index to milliseconds and returns 0 for an index outside
     * 0 to 4.
     */
    private long getAroundTime(int position) {
        long around2 = 0;
        switch (position) {
            case 0:
                around2 = 1000 * 60 * 30;//0,半小时"
                break;
            case 1:
                around2 = 1000 * 60 * 60 * 1;//1,1小时",
                break;
            case 2:
                around2 = 1000 * 60 * 60 * 2;//2,2小时",
                break;
            case 3:
                around2 = 1000l * 60 * 60 * 12;//3,半天",
                break;
            case 4:
                around2 = 1000l * 60 * 60 * 24;//4,全天
                break;
        }
        return around2;
    }

    /**
     * "On time" is 1000 ms rather than 0 because setData and setAlarm treat 0 as no reminder.
     * setAlarm checks 1000 explicitly.
     */
    private long getNoticeTime(int position) {
        long notice2 = 0;
        switch (position) {
            case 0:
                notice2 = 1000;//0正点提醒
                break;
            case 1:
                notice2 = 1000 * 60 * 10;//1提前十分钟
                break;
            case 2:
                notice2 = 1000 * 60 * 30;//2提前半小时
                break;
            case 3:
                notice2 = 1000 * 60 * 60;//3提前一小时
                break;
            case 4:
                notice2 = 1000l * 60 * 60 * 12;//4提前半天
                break;
            case 5:
                notice2 = 1000l * 60 * 60 * 24;//5提前一天
                break;
        }
        return notice2;
    }
}
