/*
 * Provides the screen for creating a new task or editing an existing one: title, description,
 * priority, start and end time, repeat type, reminder, three member groups and file attachments.
 * The host passes a task, an add/edit flag and a task id through arguments; onCreate reads them
 * before onCreateView calls initData, which fills every widget in either add or edit form. save()
 * validates the form, builds a NoteBody and sends it with AddNoteU or SetNoteU. It then uploads
 * the local attachments one at a time through addAppends, and editSuccess finally stores the task
 * in the local ORMLite table, schedules its reminder with AlarmManager and closes the activity.
 * Member pickers, the repeat screen and the file chooser report back through onActivityResult,
 * keyed by the request codes declared near the end of the class.
 */
package com.lorsano.mworking.model.task;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.pan.FragmentPanSecond;
import com.lorsano.mworking.model.pan.Show;
import com.lorsano.mworking.model.performance.mubiao.SelectContactsActivity;
import com.lorsano.mworking.receiver.AlarmReciver;
import com.lorsano.mworking.receiver.DBHelper;
import com.lorsano.mworking.test.TimeE;
import com.bigkoo.pickerview.TimePickerView;
import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.DeviceUtil;
import library.util.FileUtil1;
import library.util.LogUtil;
import library.util.TimeUtil;
import library.widget.ActionSheetDialog;
import library.widget.ShSwitchView;

import mvp.model.bean.chat.User;
import mvp.model.bean.task.TaskDetail2;
import mvp.model.bean.task.TaskDoc;
import mvp.model.bean.task.TaskUser;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.task.AddAppendU;
import mvp.usecase.domain.task.AddNoteU;
import mvp.usecase.domain.task.DelApdU;
import mvp.usecase.domain.task.NoteBody;
import mvp.usecase.domain.task.SetNoteU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.MyConstants;

/**
 * Fragment that owns all form state in its fields (level, circle, remind, beginDate, endDate,
 * middle) and reads them only when save() runs, so every picker callback writes straight into
 * these fields.
 */
public class TaskNew extends BaseFragment {


    /**
     * Each member group has its own TaskEditAdapter: the responsible people, the participants and
     * a third group whose ids are sent as the note's viewers. save() reads the eids from all
     * three.
     */
    TaskEditAdapter fuzeAdapter;
    TaskEditAdapter canyuAdapter;
    TaskEditAdapter zhihuiAdapter;
    /**
     * Holds both attachments already on the server (empty path) and files picked on this device
     * (non-empty path); several handlers choose their branch by that path.
     */
    TaskDocAdapter docAdapter;

    /**
     * Null when adding. In edit mode it supplies the initial value of every widget, so every
     * edit-mode branch dereferences it without a check.
     */
    TaskDetail2 taskDetail = null;
    /**
     * True for a new task, false for editing. It selects both the server call in save() and how
     * attachments are opened and deleted.
     */
    boolean add = true;
    /**
     * Both dates are set by initOthers and then replaced by the time pickers; save() rejects the
     * form when beginDate is after endDate.
     */
    Date beginDate;
    Date endDate;

    @Bind(R.id.not_layout)
    View circleLayout;
    @Bind(R.id.not2)
    TextView circleTv;
    @Bind(R.id.repeat_layout)
    View remindLayout;
    @Bind(R.id.repeat2)
    TextView remindTv;

    @Bind(R.id.switchs_circle)
    ShSwitchView switchsCircle;
    @Bind(R.id.switch_repeat)
    ShSwitchView switchRemind;

    @Bind(R.id.title)
    EditText title;

    @Bind(R.id.content)
    EditText content;

    @Bind(R.id.time_bs)
    TextView timeBs;

    @Bind(R.id.time_end)
    TextView timeEnd;

    /**
     * level runs from 4 down to 1, matching the labels task_imp1 to task_imp4. circle is 0 for no
     * repeat, 1, 2 or 3 for fixed types, and any other value means a custom repeat. remind is 0
     * for off, 1 for at the start time, or 10, 30, 60 or 720 for minutes before the start.
     */
    int level = 4;
    int circle = 0;
    int remind = 0;

    @Bind(R.id.imp2_tv)
    TextView imp2Tv;
    @Bind(R.id.fuze)
    RecyclerView fuze;
    @Bind(R.id.canyu)
    RecyclerView canyu;
    @Bind(R.id.zhihui)
    RecyclerView zhihui;

    @Bind(R.id.fuze_count)
    TextView fuzeCount;
    @Bind(R.id.canyu_count)
    TextView canyuCount;
    @Bind(R.id.zhihui_count)
    TextView zhihuiCount;

    @Bind(R.id.fujian)
    RecyclerView fujian;
    @Bind(R.id.menu_upload)
    ImageView menuUpload;

    /**
     * Together these render a date as day and time with the weekday from TimeE placed between
     * them; the same three-part text is built wherever a time label is refreshed.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private DBHelper mDbHelper;
    /**
     * DAO for the local task table, filled in initData. editSuccess writes the saved task through
     * it with createOrUpdate.
     */
    private Dao<TaskDetail2, Integer> mLandDao;


    /**
     * Server id of the task being edited. It is sent with SetNoteU, used as the parent id for
     * attachment uploads and deletes in edit mode, and stored in the local record.
     */
    String this_nid;

    /**
     * Factory that packs the three inputs under the keys "notebody", "add" and "nid". onCreate
     * reads them back under the same keys, so the keys in both places must stay identical.
     */
    public static TaskNew newInstance(TaskDetail2 taskDetail, boolean add, String nid) {

        Bundle args = new Bundle();
        args.putParcelable("notebody", taskDetail);
        args.putBoolean("add", add);
        args.putString("nid", nid);

        TaskNew fragment = new TaskNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound by ButterKnife before initData runs, because every init
        // method touches the bound views.
        super.onCreateView(inflater, container, savedInstanceState);
        View view1 = inflater.inflate(R.layout.ui_taskn, container, false);
        ButterKnife.bind(this, view1);
        initData();
        return view1;
    }

    /**
     * Fills the whole form. It runs from onCreateView, after onCreate has already set add and
     * taskDetail, which each init step reads.
     */
    private void initData() {
        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            // If opening the DAO throws, the error is only printed and mLandDao stays null. The
            // form still loads, and editSuccess later calls createOrUpdate on that DAO.
            mLandDao = mDbHelper.getTaskDetails();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // initFuze, initCanyu and initZhihui create the adapters that save(), the click handlers
        // and onBackPressed rely on, so they must run before any of those can be triggered.
        initFuze();
        initCanyu();
        initZhihui();
        initOthers();
        initCircle();
        initRemind();
        initFujian();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the fields read during initData already hold the caller's
        // values.
        taskDetail = getArguments().getParcelable("notebody");
        add = getArguments().getBoolean("add");
        this_nid = getArguments().getString("nid");

    }

    /**
     * Sets the title, description, priority label and both time labels, either to defaults for a
     * new task or from taskDetail when editing.
     */
    private void initOthers() {
        // Formatting to yyyyMMddHH and parsing back drops the minutes and seconds, so the default
        // start falls on the current whole hour.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
        if (add) {
            level = 4;
            imp2Tv.setText(R.string.task_imp1);
            Date date;
            try {
                // Worked example: if the clock reads 14:37:22, the round trip gives 14:00.
                // beginDate becomes 14:00 and endDate becomes 15:00 on the same day.
                String x = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                date = simpleDateFormat.parse(x);
                beginDate = new Date(date.getTime());
                timeBs.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));

                // endDate is taken after this one-hour shift, while beginDate was copied before
                // it, so the two never share the same Date object.
                date.setHours(date.getHours() + 1);
                endDate = new Date(date.getTime());
                timeEnd.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // Edit mode copies the stored values into the form. The level switch below has no
            // default case, so any level outside 1 to 4 leaves the label as the layout shows it.
            title.setText(taskDetail.getTitle());

            content.setText(taskDetail.getDesc());

            level = taskDetail.getLevel();

            switch (level) {
                case 4:
                    imp2Tv.setText(R.string.task_imp1);
                    break;
                case 3:
                    imp2Tv.setText(R.string.task_imp2);
                    break;
                case 2:
                    imp2Tv.setText(R.string.task_imp3);
                    break;
                case 1:
                    imp2Tv.setText(R.string.task_imp4);
                    break;
            }
            
            // getBegin and getEnd of the stored task are passed straight to the Date constructor,
            // so they are treated here as epoch milliseconds.
            beginDate = new Date(taskDetail.getBegin());
            timeBs.setText(simpleDateFormat2.format(beginDate) + " " + TimeE.getWeekOfDate(mContext, beginDate) + " " + simpleDateFormat3.format(beginDate));
            
            endDate = new Date(taskDetail.getEnd());
            timeEnd.setText(simpleDateFormat2.format(endDate) + " " + TimeE.getWeekOfDate(mContext, endDate) + " " + simpleDateFormat3.format(endDate));
        }
    }


    /**
     * Validates the form, then creates or updates the task on the server. All follow-up work
     * (uploads, local save, alarm, closing) continues asynchronously from the success callbacks.
     */
    public void save() {
        String titles = title.getText().toString();
        String contents = content.getText().toString();

        List<String> l1 = new ArrayList<>();
        int i;
        // Collects the member eids of each group in display order. They become the caller, callee
        // and viewer arrays of the request.
        for (i = 0; i < fuzeAdapter.getItemCount(); i++) {
            l1.add(fuzeAdapter.getItem(i).getEid());
        }
        String[] arr1 = l1.toArray(new String[l1.size()]);

        List<String> l2 = new ArrayList<>();
        for (i = 0; i < canyuAdapter.getItemCount(); i++) {
            l2.add(canyuAdapter.getItem(i).getEid());
        }
        String[] arr2 = l2.toArray(new String[l2.size()]);

        List<String> l3 = new ArrayList<>();
        for (i = 0; i < zhihuiAdapter.getItemCount(); i++) {
            l3.add(zhihuiAdapter.getItem(i).getEid());
        }
        String[] arr3 = l3.toArray(new String[l3.size()]);

        // Checks run in this order and only the first failure is shown: empty title, title longer
        // than 20 characters, no responsible person, start after end. An equal start and end
        // passes.
        if (TextUtils.isEmpty(titles)) {
            showToast(getString(R.string.task_i_biaoti), 1);
        } else if (titles.length() > 20) {
            showToast(getString(R.string.task_i_20), 1);
        } else if (l1.size() <= 0) {
            showToast(getString(R.string.task_i_fuzeren), 1);
        } else if (beginDate.after(endDate)) {
            showToast(getString(R.string.report_beginend), 1);
        } else {


            final NoteBody noteBody = new NoteBody();
            noteBody.setUid(UserInfo.getUserInfo().getUid());
            noteBody.setTitle(titles);
            noteBody.setDesc(contents);
            noteBody.setCaller(arr1);
            noteBody.setCallee(arr2);
            noteBody.setViewer(arr3);

            // Times go to the server as whole seconds in a string. For example, a beginDate of
            // 3,600,500 ms becomes "3600" because the integer division drops the milliseconds.
            noteBody.setBegin(beginDate.getTime() / 1000 + "");

            LogUtil.l(TimeUtil.yyyyMMddhhmm(beginDate.getTime()));

            noteBody.setEnd(endDate.getTime() / 1000 + "");
            LogUtil.l(TimeUtil.yyyyMMddhhmm(endDate.getTime()));
            noteBody.setCircle(circle + "");
            noteBody.setRemind(remind + "");
            noteBody.setLevel(level + "");


            // The progress dialog opened here is closed either by editSuccess or by an onError
            // handler, including the onError of a failed attachment upload.
            if (add) {
                showProgressDialog(R.string.progress_tips_submit_ing);
                AddNoteU addNoteU = new AddNoteU();
                addNoteU.setBody(noteBody);
                addNoteU.execute(new BaseSubscriber<NoteBody.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(NoteBody.Response data) {
                        // In add mode every listed attachment is a local file, so all of them are
                        // uploaded under the nid returned by the server.
                        if (docAdapter.getItemCount() > 0) {
                            String id = data.getNid();
                            List<File> mAppendList = new ArrayList<File>();
                            int i;
                            for (i = 0; i < docAdapter.getItemCount(); i++) {
                                File file = new File(docAdapter.getItem(i).getPath());
                                mAppendList.add(file);
                            }
                            // The returned nid is passed twice: once as the parent id for each
                            // upload and once as the id that editSuccess stores.
                            addAppends(id, 0, mAppendList, noteBody, id);
                        } else {
                            editSuccess(noteBody, data.getNid());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        super.onError(e);
                    }
                });
            } else {
                showProgressDialog(R.string.progress_tips_submit_ing);
                SetNoteU setNoteU = new SetNoteU();

                // SetNoteU updates the existing task, so it needs the id received in the fragment
                // arguments.
                noteBody.setNid(this_nid);

                setNoteU.setBody(noteBody);
                setNoteU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        // In edit mode only files picked on this device have a path. Attachments
                        // that came from the server have an empty path and are skipped, so they
                        // are not uploaded again.
                        List<TaskDoc> list2 = new ArrayList<>();
                        int i;
                        for (i = 0; i < docAdapter.getItemCount(); i++) {
                            TaskDoc taskDoc = docAdapter.getItem(i);
                            if (!TextUtils.isEmpty(taskDoc.getPath())) {
                                list2.add(taskDoc);
                            }
                        }


                        // With no new local files the edit completes at once; otherwise the
                        // uploads start at index 0 and editSuccess runs after the last one.
                        if (list2.size() <= 0) {

                            editSuccess(noteBody, this_nid);
                        } else {
                            String id = this_nid;
                            List<File> mAppendList = new ArrayList<File>();
                            for (i = 0; i < list2.size(); i++) {
                                File file = new File(list2.get(i).getPath());
                                mAppendList.add(file);
                            }
                            addAppends(id, 0, mAppendList, noteBody, this_nid);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDialog();
                        super.onError(e);
                    }
                });

            }


        }
    }

    /**
     * Last step of a save: it closes the dialog and shows the add or edit success toast. It then
     * stores the task locally and schedules its reminder.
     */
    private void editSuccess(NoteBody noteBody, String nid) {
        hideProgressDialog();
        showToast(add ? getString(R.string.task_add_task_success) : getString(R.string.task_edit_task_success), 1);

        // The local record is built from the request body plus the nid, so it holds what was sent,
        // not a copy returned by the server.
        TaskDetail2 taskDetail2 = new TaskDetail2(noteBody.getTitle(),
                noteBody.getDesc(),
                noteBody.getBegin() / 1000L,
                noteBody.getEnd() / 1000L,
                noteBody.getRemind(),
                nid);
        try {
            // A database failure is only printed; the alarm is still scheduled and the screen
            // still closes.
            mLandDao.createOrUpdate(taskDetail2);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // setAlarm also runs for tasks with no reminder; its checks decide whether an alarm is
        // actually set.
        setAlarm(mContext, taskDetail2);
        // A Handler created with no arguments posts to the current thread's looper. After 500 ms
        // it reports RESULT_OK to the host activity and finishes it.
        new Handler().postDelayed(() -> {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }, 500);
    }

    /**
     * Convenience overload that schedules rather than cancels.
     */
    public static void setAlarm(Context context, TaskDetail2 doItem) {
        setAlarm(context, doItem, false);
    }

    /**
     * Schedules or cancels one wake-up broadcast for a task. The PendingIntent request code is the
     * task's oid, so a later call for the same oid replaces or cancels the same alarm.
     */
    public static void setAlarm(Context context, TaskDetail2 doItem, final boolean delete) {
        final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(AlarmReciver.action);
        // The receiver gets the task's oid, title and local nid as extras. FLAG_UPDATE_CURRENT
        // makes an existing PendingIntent take these new extras.
        intent.putExtra("oid", doItem.getOid());
        intent.putExtra("name", doItem.getTitle());
        intent.putExtra("nid", doItem.getDBNid());
        // A cancel only needs a PendingIntent that matches the scheduled one: the same action, the
        // same request code and the same context package.
        if (delete) {
            final PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            manager.cancel(sendIntent);
        } else {
            // remind == 1 means an alarm at the start time itself. It is set only when the start
            // is still now or in the future, and any earlier alarm for the same oid is cancelled
            // first.
            if (doItem.getRemind() == 1 && doItem.getBegin() >=
                    System.currentTimeMillis()) {
                final PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                // 提前闹钟之前先取消
                manager.cancel(sendIntent);
                manager.set(AlarmManager.RTC_WAKEUP, doItem.getBegin(), sendIntent);
            } else if (doItem.getRemind() != 0 && doItem.getBegin() - System.currentTimeMillis() >= doItem.getRemind() * 60 * 1000) {
                final PendingIntent sendIntent = PendingIntent.getBroadcast(context, doItem.getOid(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                manager.cancel(sendIntent);
                // The largest listed value, 720, gives 43,200,000 ms, which still fits in the int
                // product before it is subtracted from the long start time.
                manager.set(AlarmManager.RTC_WAKEUP, doItem.getBegin() - doItem.getRemind() * 60 * 1000, sendIntent);
            }
        }
    }

    /**
     * Uploads the attachments one after another, then finishes the edit.
     */
    private void addAppends(String rpid, final int index, final List<File> appendList, NoteBody noteBody, String nid) {

        // Each upload's success callback calls this again with index + 1, so the uploads run
        // strictly one after another. Reaching the end of the list, including an empty list,
        // finishes the save. An upload error stops the chain: it closes the dialog and never calls
        // editSuccess.
        if (index >= appendList.size()) {
            editSuccess(noteBody, nid);
        } else {


            // Each file is uploaded under the parent id rpid with the type "note", using the
            // file's own name.
            new AddAppendU(rpid, "note", appendList.get(index).getName(), appendList.get(index)).execute(new
                    BSubscriber3(mContext) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgressDialog();
                }

                @Override
                public void onResponseSuccess() {
                    addAppends(rpid, index + 1, appendList, noteBody, nid);
                }
            });
        }
    }


    /**
     * Sets up the repeat switch and its label from add mode or from the stored repeat type.
     */
    void initCircle() {
        // Toggling the switch either way resets circle to 0. Turning it on only shows the row; a
        // repeat type is chosen later through circleClick and onActivityResult.
        switchsCircle.setOnSwitchStateChangeListener(isOn -> {
            circle = 0;
            circleTv.setEnabled(isOn);
            if (!isOn) {
                circleTv.setText(R.string.task_no_circle);
                circleLayout.setVisibility(View.GONE);
            } else {
                circleLayout.setVisibility(View.VISIBLE);
            }
        });

        // New tasks start with repeat off. In edit mode a stored type of 0 gives the same state,
        // and any other value goes to getCircleTv.
        if (add) {
            switchsCircle.setOn(false);
            circleLayout.setVisibility(View.GONE);
            circleTv.setEnabled(false);
            circleTv.setText(R.string.task_no_circle);
            circle = 0;
        } else {
            // The stored repeat type is logged, then either cleared to the off state or shown
            // through getCircleTv.
            int circleType = taskDetail.getCircle();
            LogUtil.l("circle" + circleType);
            if (circleType == 0) {
                switchsCircle.setOn(false);
                circleLayout.setVisibility(View.GONE);
                circleTv.setEnabled(false);
                circleTv.setText(R.string.task_no_circle);
                circle = 0;
            } else {
                getCircleTv(circleType);
            }
        }
    }

    /**
     * Turns the switch on and shows the label for a non-zero type. Types 1, 2 and 3 have fixed
     * labels and every other value is shown as custom, matching the onActivityResult handling for
     * the Circle request.
     */
    void getCircleTv(int circleType) {
        switchsCircle.setOn(true);
        circleLayout.setVisibility(View.VISIBLE);
        circleTv.setEnabled(true);
        circle = circleType;
        if (circleType == 1) {
            circleTv.setText(R.string.task_circle_meitian);
        } else if (circleType == 2) {
            circleTv.setText(R.string.task_circle_meizhou);
        } else if (circleType == 3) {
            circleTv.setText(R.string.task_circle_gongzuori);
        } else {
            circleTv.setText(R.string.task_circle_zidingyi);
        }
    }

    /**
     * Sets up the reminder switch and label; the reminder value itself is chosen from the sheet in
     * remindClick.
     */
    void initRemind() {
        // As with the repeat switch, toggling resets remind to 0, so turning it on without
        // choosing an item saves no reminder.
        switchRemind.setOnSwitchStateChangeListener(isOn -> {
            remind = 0;
            remindTv.setEnabled(isOn);
            if (!isOn) {
                remindTv.setText(R.string.task_no_remin);
                remindLayout.setVisibility(View.GONE);
            } else {
                remindLayout.setVisibility(View.VISIBLE);
            }
        });

        // New tasks start with the reminder off.
        if (add) {
            switchRemind.setOn(false);
            remindLayout.setVisibility(View.GONE);
            remindTv.setEnabled(false);
            remind = 0;
            remindTv.setText(R.string.task_no_remin);
        } else {
            // Only 0, 1, 10, 30, 60 and 720 are handled. Any other stored value leaves remind at 0
            // and the views unchanged.
            int remindValue = taskDetail.getRemind();
            switch (remindValue) {
                case 0:
                    switchRemind.setOn(false);
                    remindLayout.setVisibility(View.GONE);
                    remindTv.setEnabled(false);
                    remind = 0;
                    remindTv.setText(R.string.task_no_remin);
                    break;
                case 1:
                    switchRemind.setOn(true);
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTv.setEnabled(true);
                    remind = 1;
                    remindTv.setText(R.string.task_remind_zhengdian);
                    break;
                case 10:
                    switchRemind.setOn(true);
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTv.setEnabled(true);
                    remind = 10;
                    remindTv.setText(R.string.task_remind_10);
                    break;
                case 30:
                    switchRemind.setOn(true);
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTv.setEnabled(true);
                    remind = 30;
                    remindTv.setText(R.string.task_remind_30);
                    break;
                case 60:
                    switchRemind.setOn(true);
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTv.setEnabled(true);
                    remind = 60;
                    remindTv.setText(R.string.task_remind_60);
                    break;
                case 720:
                    switchRemind.setOn(true);
                    remindLayout.setVisibility(View.VISIBLE);
                    remindTv.setEnabled(true);
                    remind = 720;
                    remindTv.setText(R.string.task_remind_12);
                    break;
            }
        }
    }


    /**
     * Builds a label of the form prefix, count plus a space, unit, and colors the count blue and
     * the rest in the secondary text color. The other two count methods do the same for their
     * groups.
     */
    void countFuze() {
        String q1 = getString(R.string.task_yixuanze);
        String q2 = String.valueOf(fuzeAdapter.getItemCount()) + " ";
        String q3 = getString(R.string.ren);

        // Span offsets come from the piece lengths. For example, with a prefix of length 3 and a
        // count of 2, q2 is "2 ", so the blue span covers [3, 5) and the trailing unit starts at
        // 5.
        SpannableString q = new SpannableString(q1 + q2 + q3);
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, q1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), q1.length(), (q1 + q2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), (q1 + q2).length(), (q1 + q2 + q3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        fuzeCount.setText(q);
    }

    void countCanyu() {
        String q1 = getString(R.string.task_yixuanze);
        String q2 = String.valueOf(canyuAdapter.getItemCount()) + " ";
        String q3 = getString(R.string.ren);

        SpannableString q = new SpannableString(q1 + q2 + q3);
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, q1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), q1.length(), (q1 + q2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), (q1 + q2).length(), (q1 + q2 + q3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        canyuCount.setText(q);
    }

    void countZhihui() {
        String q1 = getString(R.string.task_yixuanze);
        String q2 = String.valueOf(zhihuiAdapter.getItemCount()) + " ";
        String q3 = getString(R.string.ren);

        SpannableString q = new SpannableString(q1 + q2 + q3);
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, q1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), q1.length(), (q1 + q2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), (q1 + q2).length(), (q1 + q2 + q3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        zhihuiCount.setText(q);
    }

    /**
     * Builds the responsible-people grid (five columns) with its long-press, delete and add-more
     * handlers, then loads its initial members.
     */
    void initFuze() {

        fuze.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The item click listener passed here does nothing.
        fuzeAdapter = new TaskEditAdapter(mContext, v -> {
        });

        // A long press puts the adapter into delete mode; onBackPressed leaves it again.
        fuzeAdapter.setOnLongClickListener(v -> {

            fuzeAdapter.setClearV(true);

            return true;
        });

        // Each delete button is tagged with the member's eid. The position is looked up by that
        // eid and the whole list is refreshed before the count label is rebuilt.
        fuzeAdapter.setDeleteListener(v -> {
            String eid = (String) v.getTag();
            int p = fuzeAdapter.getItemPosByAid(eid);
            fuzeAdapter.remove(p);
            fuzeAdapter.notifyDataSetChanged();
            countFuze();
        });
        // Opens the contact picker with the current eids, under request code FuzeRen (6).
        // onActivityResult handles the result in the same branch as fuze().
        fuzeAdapter.setmOnMoreClickListener(v -> {
            ArrayList<String> l1 = new ArrayList<>();
            int i;
            for (i = 0; i < fuzeAdapter.getItemCount(); i++) {
                l1.add(fuzeAdapter.getItem(i).getEid());
            }
            startActivityForResult(SelectContactsActivity.getIntent(mContext, l1), FuzeRen);
        });
        fuze.setAdapter(fuzeAdapter);

        // A new task starts with only the current user as a responsible person, marked with
        // setFuze(true). If reading the avatar throws, the exception is swallowed and the entry is
        // kept without an image.
        List<TaskUser> list = new ArrayList<>();
        if (add) {
            TaskUser meeting = new TaskUser();
            meeting.setName(UserInfo.getUserInfo().getName());
            meeting.setEid(SPHelper.getEid());
            meeting.setFuze(true);
            try {
                meeting.setImgurl(SPHelper.getUserDetail().getHeadimg());
            } catch (Exception e) {
            }
            list.add(meeting);
        } else {
            // When editing, the stored callers are shown as they are, and the entry whose eid
            // matches the current user gets the same setFuze(true) flag.
            List<TaskUser> callers = taskDetail.getCaller();
            list.addAll(callers);
            for (int i = 0; i < callers.size(); i++) {
                TaskUser caller = callers.get(i);
                if (caller.getEid().equals(SPHelper.getEid())) {
                    caller.setFuze(true);
                }
            }
        }
        fuzeAdapter.setList(list);


        countFuze();
    }

    /**
     * Builds the participant grid the same way, with request code CanyuRen (7) for adding members.
     */
    void initCanyu() {

        canyu.setLayoutManager(new GridLayoutManager(mContext, 5));
        canyuAdapter = new TaskEditAdapter(mContext, v -> {
        });

        canyuAdapter.setOnLongClickListener(v -> {

            canyuAdapter.setClearV(true);

            return true;
        });

        canyuAdapter.setDeleteListener(v -> {
            String eid = (String) v.getTag();
            int p = canyuAdapter.getItemPosByAid(eid);
            LogUtil.l(p);
            canyuAdapter.remove(p);
            canyuAdapter.notifyDataSetChanged();

            countCanyu();
        });
        canyuAdapter.setmOnMoreClickListener(v -> {
            ArrayList<String> l1 = new ArrayList<>();
            int i;
            for (i = 0; i < canyuAdapter.getItemCount(); i++) {
                l1.add(canyuAdapter.getItem(i).getEid());
            }
            startActivityForResult(SelectContactsActivity.getIntent(mContext, l1),
                    CanyuRen);
        });
        canyu.setAdapter(canyuAdapter);

        List<TaskUser> list = new ArrayList<>();
        // When editing, the current user is dropped from the participants. The loop iterates
        // taskDetail's own list and removes from the separate copy, so it never modifies the list
        // it iterates.
        if (!add) {
            list.addAll(taskDetail.getCallee());
            for (TaskUser user : taskDetail.getCallee()) {
                if (user.getEid().equals(SPHelper.getEid())) {
                    list.remove(user);
                }
            }
        }


        canyuAdapter.setList(list);

        countCanyu();
    }

    /**
     * Builds the third member grid with request code ZhihuiRen (8). It starts empty for new tasks
     * and with the stored viewers when editing.
     */
    void initZhihui() {
        zhihui.setLayoutManager(new GridLayoutManager(mContext, 5));
        zhihuiAdapter = new TaskEditAdapter(mContext, v -> {
        });

        zhihuiAdapter.setOnLongClickListener(v -> {

            zhihuiAdapter.setClearV(true);

            return true;
        });

        zhihuiAdapter.setDeleteListener(v -> {
            String eid = (String) v.getTag();
            int p = zhihuiAdapter.getItemPosByAid(eid);
            LogUtil.l(p);
            zhihuiAdapter.remove(p);
            zhihuiAdapter.notifyDataSetChanged();
            countZhihui();
        });
        zhihuiAdapter.setmOnMoreClickListener(v -> {
            ArrayList<String> l1 = new ArrayList<>();
            int i;
            for (i = 0; i < zhihuiAdapter.getItemCount(); i++) {
                l1.add(zhihuiAdapter.getItem(i).getEid());
            }
            startActivityForResult(SelectContactsActivity.getIntent(mContext, l1),
                    ZhihuiRen);
        });
        zhihui.setAdapter(zhihuiAdapter);

        List<TaskUser> list = new ArrayList<>();
        if (!add) {
            list.addAll(taskDetail.getViewer());
        }

        zhihuiAdapter.setList(list);


        countZhihui();
    }

    /**
     * Sets up the attachment list. Attachment rows are tagged with an id string that
     * getItemPosByAid resolves back to a position.
     */
    void initFujian() {
        fujian.setLayoutManager(new LinearLayoutManager(mContext));
        // In add mode every attachment is local and opens with bendiOpen. In edit mode an
        // attachment with an empty path is a server file, opened by the intent from
        // Show.getTypeIntent with its view url, while a local file opens with bendiOpen.
        docAdapter = new TaskDocAdapter(mContext, v -> {

            if (v.getTag() != null) {

                if (add) {
                    String id = (String) v.getTag();

                    int position = docAdapter.getItemPosByAid(id);

                    TaskDoc mDoc = docAdapter.getItem(position);

                    bendiOpen(mDoc);
                } else {
                    String downurl = (String) v.getTag();
                    int pos = docAdapter.getItemPosByAid(downurl);
                    TaskDoc doc = docAdapter.getItem(pos);

                    // An empty path marks an attachment that came from the server rather than one
                    // picked on this device.
                    if (TextUtils.isEmpty(doc.getPath())) {
                        startActivity(Show.getTypeIntent(mContext, doc.getFmt(), null, doc.getViewurl(), doc.getName(), false));
                    } else {

                        bendiOpen(doc);
                    }
                }
            }
        });
        // Local files are only removed from the list. A server attachment in edit mode is deleted
        // with DelApdU using the task id and the file hash, and is removed from the list only
        // after that call succeeds.
        docAdapter.setDeleteClickListener(v -> {

            if (v.getTag() != null) {
                String id = (String) v.getTag();

                final int position = docAdapter.getItemPosByAid(id);

                TaskDoc taskDoc = docAdapter.getItem(position);

                if (add) {
                    docAdapter.removeNOAnim(position);
                } else {

                    // The position is captured before the request is sent. The row is removed at
                    // that index when the response arrives.
                    if (TextUtils.isEmpty(taskDoc.getPath())) {
                        showProgressDialog();
                        new DelApdU(this_nid, taskDoc.getHash()).execute(new BSubscriber3(mContext) {
                            @Override
                            public void onResponseSuccess() {

                                docAdapter.removeNOAnim(position);

                            }

                            // The dialog is closed in onCompleted rather than onResponseSuccess,
                            // so it also closes when the delete succeeds with no removal to make.
                            @Override
                            public void onCompleted() {
                                hideProgressDialog();
                                super.onCompleted();
                            }
                        });
                    } else {
                        docAdapter.removeNOAnim(position);
                    }
                }
            }
        });
        fujian.setAdapter(docAdapter);
        // A new task starts with an empty list; an edited one shows the attachments stored with
        // the task.
        if (add) {
            List<TaskDoc> list = new ArrayList<>();
            docAdapter.setList(list);
        } else {
            docAdapter.setList(taskDetail.getApd());

        }
    }

    private void bendiOpen(TaskDoc y) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(y.getPath()));
        String ext = y.getFmt().toLowerCase();
        if (ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png")) {
            intent.setDataAndType(uri, "image/*");
        } else if (ext.equals("pdf")) {
            intent.setDataAndType(uri, "application/pdf");
        } else if (ext.equals("doc") || ext.equals("docx")) {
            intent.setDataAndType(uri, "application/msword");
        } else if (ext.equals("xls") || ext.equals("xlsx")) {
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (ext.equals("ppt") || ext.equals("pptx")) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else {
            intent.setDataAndType(uri, "*/*");
        }

        // If no installed app can handle the intent, a toast is shown instead of letting the
        // exception escape.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            showToast(getString(R.string.pan_no_resm), 2);
        }
    }

    /**
     * Picks a new start time, then re-checks whether repeating is allowed for the new span to the
     * end time.
     */
    @OnClick(R.id.time_bs)
    public void selectBegin(View v) {

        DeviceUtil.keyboardClose(mContext);

        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        // The picker opens at the current start, or at the current time if none is set.
        pvTime.setTime(beginDate != null ? beginDate : new Date(System.currentTimeMillis()));
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        // dx is end minus the new start, in milliseconds. The branches below set middle, which
        // circleClick passes on to TaskCircle.
        pvTime.setOnTimeSelectListener(date -> {

            beginDate = date;

            timeBs.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));
            long dx = endDate.getTime() - date.getTime();
            // Start after end: repeat is switched off and disabled. A span above one day
            // (86,400,000 ms) and up to seven days (604,800,000 ms): switch enabled and middle
            // true. Above seven days: repeat cleared, disabled and a toast shown. Otherwise, a
            // span of zero up to one day: switch enabled and middle false.
            if (date.after(endDate)) {

                circle = 0;
                switchsCircle.setOn(false);
                switchsCircle.setEnabled(false);
                circleLayout.setVisibility(View.GONE);
                circleTv.setEnabled(false);
                circleTv.setText(R.string.task_no_circle);
                middle = false;
            } else if (dx > 24 * 60 * 60 * 1000
                    && dx <= 7 * 24 * 60 * 60 * 1000) {
                //开关可打开
                switchsCircle.setEnabled(true);
                middle = true;
            } else if (dx > 7 * 24 * 60 * 60 * 1000) {


                circle = 0;
                switchsCircle.setOn(false);
                switchsCircle.setEnabled(false);
                circleLayout.setVisibility(View.GONE);
                circleTv.setEnabled(false);
                circleTv.setText(R.string.task_no_circle);

                showToast(getString(R.string.task_time_out_not_circle), 1);
                middle = false;
            } else {
                switchsCircle.setEnabled(true);
                middle = false;
            }
        });

        pvTime.show();
    }

    /**
     * Set only by the two time pickers; true when the start-to-end span is more than one day and
     * at most seven days. It starts false, so it stays false until a time is picked.
     */
    boolean middle = false;

    /**
     * Picks a new end time and applies the same span rules as selectBegin, with dx measured from
     * the current start.
     */
    @OnClick(R.id.time_end)
    public void selectEnd(View v) {

        DeviceUtil.keyboardClose(mContext);

        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        pvTime.setTime(endDate != null ? endDate : new Date(System.currentTimeMillis()));
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {


            endDate = date;


            timeEnd.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));

            // Example: a start at 09:00 and a new end three days later gives dx = 259,200,000 ms,
            // which falls in the one-to-seven-day branch, so the switch is enabled and middle
            // becomes true.
            long dx = date.getTime() - beginDate.getTime();

            // An end before the start clears and disables repeating, just as in selectBegin.
            if (date.before(beginDate)) {

                circle = 0;
                switchsCircle.setOn(false);
                circleLayout.setVisibility(View.GONE);
                switchsCircle.setEnabled(false);
                circleTv.setEnabled(false);
                circleTv.setText(R.string.task_no_circle);
                middle = false;
            } else {
                if (dx > 24 * 60 * 60 * 1000
                        && dx <= 7 * 24 * 60 * 60 * 1000) {
                    //开关可打开
                    switchsCircle.setEnabled(true);
                    middle = true;
                } else if (dx > 7 * 24 * 60 * 60 * 1000) {


                    circle = 0;
                    switchsCircle.setOn(false);
                    switchsCircle.setEnabled(false);
                    circleLayout.setVisibility(View.GONE);
                    circleTv.setEnabled(false);
                    circleTv.setText(R.string.task_no_circle);

                    showToast(getString(R.string.task_time_out_not_circle), 1);
                    middle = false;
                } else {
                    switchsCircle.setEnabled(true);
                    middle = false;
                }
            }
        });

        pvTime.show();
    }

    /**
     * Shows a sheet of the four priorities; each item sets level (4 down to 1) and the matching
     * label, the same pairs initOthers uses.
     */
    @OnClick(R.id.imp2)
    public void importantClick() {
        new ActionSheetDialog(mContext)
                .builder()
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.task_imp1), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            level = 4;
                            imp2Tv.setText(R.string.task_imp1);
                            imp2Tv.setText(R.string.task_imp1);
                        })
                .addSheetItem(getString(R.string.task_imp2), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            level = 3;
                            imp2Tv.setText(R.string.task_imp2);
                            imp2Tv.setText(R.string.task_imp2);
                        })
                .addSheetItem(getString(R.string.task_imp3), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            level = 2;
                            imp2Tv.setText(R.string.task_imp3);
                            imp2Tv.setText(R.string.task_imp3);
                        })
                .addSheetItem(getString(R.string.task_imp4), ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            level = 1;
                            imp2Tv.setText(R.string.task_imp4);
                            imp2Tv.setText(R.string.task_imp4);
                        })
                .show();
    }

    /**
     * Shows a sheet of reminder choices; each item sets remind to the value that setAlarm reads: 1
     * for the start time, otherwise minutes before it.
     */
    @OnClick(R.id.repeat1)
    public void remindClick() {
        new ActionSheetDialog(mContext)
                .builder()
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.task_remind_zhengdian),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            remindTv.setText(R.string.task_remind_zhengdian);
                            remind = 1;
                        })
                .addSheetItem(getString(R.string.task_remind_10),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            remindTv.setText(R.string.task_remind_10);
                            remind = 10;
                        })
                .addSheetItem(getString(R.string.task_remind_30),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            remindTv.setText(R.string.task_remind_30);
                            remind = 30;
                        })
                .addSheetItem(getString(R.string.task_remind_60),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            remindTv.setText(R.string.task_remind_60);
                            remind = 60;
                        })
                .addSheetItem(getString(R.string.task_remind_12),
                        ActionSheetDialog.SheetItemColor.Blue, which -> {
                            remindTv.setText(R.string.task_remind_12);
                            remind = 720;
                        })
                .show();
    }

    /**
     * Opens the repeat-type screen with the current type and the middle flag. Its "select" result
     * is read in onActivityResult under the Circle code.
     */
    @OnClick(R.id.not1)
    public void circleClick() {
        startActivityForResult(new Intent(mContext, TaskCircle.class)
                        .putExtra("circle", circle).putExtra("middle", middle),
                Circle);
    }

    /**
     * Opens the system chooser for any openable file. The picked file is checked and added in the
     * FILE_SELECT_CODE branch of onActivityResult.
     */
    @OnClick(R.id.menu_upload)
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.please_select)), FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            showToast(getString(R.string.pan_no_resm), 2);
        }
    }

    /**
     * Request codes: 6, 7 and 8 are also written as literals in fuze(), canyu(), zhihui() and
     * onActivityResult, so each field must keep the value those literals use.
     */
    private static final int FILE_SELECT_CODE = 9;
    private  int CanyuRen = 7;
    private  int FuzeRen = 6;
    private  int ZhihuiRen =8;
    private  int Circle =15;


    /**
     * Opens the group contact picker for the responsible people, under request code 6.
     */
    @OnClick(R.id.fuze)
    public void fuze() {
        ArrayList<String> l = new ArrayList<>();

        int i;
        for (i = 0; i < fuzeAdapter.getItemCount(); i++) {
            l.add(fuzeAdapter.getItem(i).getEid());
        }

        // The first list holds the eids already chosen for this group. The members of the other
        // two groups are converted to User objects and passed as the second list.
        ArrayList<User> l3 = new ArrayList<>();
        ArrayList<TaskUser> l2 = new ArrayList<>();
        for (i = 0; i < canyuAdapter.getItemCount(); i++) {
            l2.add(canyuAdapter.getItem(i));
        }
        for (i = 0; i < zhihuiAdapter.getItemCount(); i++) {
            l2.add(zhihuiAdapter.getItem(i));
        }

        for (i = 0; i < l2.size(); i++) {
            TaskUser taskUser = l2.get(i);
            User user = new User();
            user.setAvatar(taskUser.getImgurl());
            user.setUsername2(taskUser.getEid());
            user.setNick2(taskUser.getName());
            l3.add(user);
        }

        // The last argument to getIntent is false in all three picker calls.
        Intent intent = GroupPickContactsActivity.getIntent(mContext, l, l3, false);
        startActivityForResult(intent, 6);

    }

    /**
     * Opens the same picker for participants, with the responsible people and the third group as
     * the second list, under request code 7.
     */
    @OnClick(R.id.canyu)
    public void canyu() {
        ArrayList<String> l = new ArrayList<>();

        int i;
        for (i = 0; i < canyuAdapter.getItemCount(); i++) {
            l.add(canyuAdapter.getItem(i).getEid());
        }

        ArrayList<User> l3 = new ArrayList<>();
        ArrayList<TaskUser> l2 = new ArrayList<>();
        for (i = 0; i < fuzeAdapter.getItemCount(); i++) {
            l2.add(fuzeAdapter.getItem(i));
        }
        for (i = 0; i < zhihuiAdapter.getItemCount(); i++) {
            l2.add(zhihuiAdapter.getItem(i));
        }

        for (i = 0; i < l2.size(); i++) {
            TaskUser taskUser = l2.get(i);
            User user = new User();
            user.setAvatar(taskUser.getImgurl());
            user.setUsername2(taskUser.getEid());
            user.setNick2(taskUser.getName());
            l3.add(user);
        }

        Intent intent = GroupPickContactsActivity.getIntent(mContext, l, l3, false);
        startActivityForResult(intent, 7);

    }

    /**
     * Opens the same picker for the third group, with the responsible people and participants as
     * the second list, under request code 8.
     */
    @OnClick(R.id.zhihui)
    public void zhihui() {
        ArrayList<String> l = new ArrayList<>();

        int i;
        for (i = 0; i < zhihuiAdapter.getItemCount(); i++) {
            l.add(zhihuiAdapter.getItem(i).getEid());
        }

        ArrayList<User> l3 = new ArrayList<>();
        ArrayList<TaskUser> l2 = new ArrayList<>();
        for (i = 0; i < fuzeAdapter.getItemCount(); i++) {
            l2.add(fuzeAdapter.getItem(i));
        }
        for (i = 0; i < canyuAdapter.getItemCount(); i++) {
            l2.add(canyuAdapter.getItem(i));
        }

        for (i = 0; i < l2.size(); i++) {
            TaskUser taskUser = l2.get(i);
            User user = new User();
            user.setAvatar(taskUser.getImgurl());
            user.setUsername2(taskUser.getEid());
            user.setNick2(taskUser.getName());
            l3.add(user);
        }

        Intent intent = GroupPickContactsActivity.getIntent(mContext, l, l3, false);
        startActivityForResult(intent, 8);
    }

    /**
     * Handles the results of the three member pickers, the file chooser and the repeat screen. A
     * result other than RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result replaces the whole group: the adapter is cleared, then filled with the
        // returned members converted to TaskUser.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {

            fuzeAdapter.clear();

            List<TaskUser> list = new ArrayList<>();
            // Every member picker result is read from the "newmembers" extra, whichever picker
            // activity returned it.
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");

            // The current user is always kept as a responsible person. If the picker result lacks
            // them, they are appended with setFuze(true), as in initFuze.
            boolean hasSelf = false;
            for (User user : list2) {
                TaskUser taskuser = new TaskUser();
                taskuser.setImgurl(user.getAvatar());
                taskuser.setName(user.getNick());
                taskuser.setEid(user.getUsername());
                list.add(taskuser);
                if(taskuser.getEid().equals(SPHelper.getEid())){
                    hasSelf = true;
                }
            }
            if(!hasSelf){
                TaskUser meeting = new TaskUser();
                meeting.setName(UserInfo.getUserInfo().getName());
                meeting.setEid(SPHelper.getEid());
                meeting.setFuze(true);
                try {
                    meeting.setImgurl(SPHelper.getUserDetail().getHeadimg());
                } catch (Exception e) {
                }
                list.add(meeting);
            }
            fuzeAdapter.addList(list);

            countFuze();

        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            // Participants and the third group are replaced as returned, with no check for the
            // current user.
            canyuAdapter.clear();

            List<TaskUser> list = new ArrayList<>();
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
            for (User user : list2) {
                TaskUser taskuser = new TaskUser();
                taskuser.setImgurl(user.getAvatar());
                taskuser.setName(user.getNick());
                taskuser.setEid(user.getUsername());
                list.add(taskuser);
            }
            canyuAdapter.addList(list);
            countCanyu();

        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {

            zhihuiAdapter.clear();

            List<TaskUser> list = new ArrayList<>();
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
            for (User user : list2) {
                TaskUser taskuser = new TaskUser();
                taskuser.setImgurl(user.getAvatar());
                taskuser.setName(user.getNick());
                taskuser.setEid(user.getUsername());
                list.add(taskuser);
            }
            zhihuiAdapter.addList(list);
            countZhihui();
        } else if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK) {


            // Get the Uri of the selected file
            Uri uri = data.getData();

            // The file path is resolved with getPath4 on KitKat and later and with getPath on
            // older versions.
            boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            final String path;
            if (isKitKat) {
                path = FragmentPanSecond.getPath4(mContext, uri);
            } else {
                path = FragmentPanSecond.getPath(mContext, uri);
            }

            // The extension is lower-cased before the support check, so "PDF" and "pdf" are
            // treated alike.
            boolean isSupport = MyConstants.typeSupportMeet(FileUtil1.getFileExtension(path).toLowerCase());
            if (!isSupport) {
                showToast(getString(R.string.pan_file_type_retry), 2);
                return;
            }

            // Files larger than 50 MiB (52,428,800 bytes) are rejected, and so are files reported
            // as empty or of negative size. Only the first failed check shows a toast.
            if (FileUtil1.getFileSize(path) > 50 * 1024 * 1024) {
                showToast(getString(R.string.pan_file_size50), 2);
                return;
            }
            if (FileUtil1.getFileSize(path) <= 0) {
                showToast(getString(R.string.pan_file_empty), 2);
                return;
            }


            // A picked file gets a non-empty path, which marks it as local for save(), the open
            // handler and the delete handler. Its path is also stored as its download url.
            TaskDoc mDoc = new TaskDoc();
            mDoc.setPath(path);
            mDoc.setDownurl(path);
            mDoc.setSize(FileUtil1.getFileSize(path));
            mDoc.setFmt(FileUtil1.getFileExtension(path));
            mDoc.setName(FileUtil1.getFileName(path));
            docAdapter.addItem(mDoc);
        } else if (requestCode == Circle && resultCode == Activity.RESULT_OK) {
            // A missing extra reads as 0, which clears the repeat. Values 1 to 3 get fixed labels
            // and any other non-zero value is shown as custom.
            int x = data.getIntExtra("select",0);
            circle  = x;
            switch (x) {
                case 1:
                    circleTv.setText(getString(R.string.task_circle_meitian));
                    break;
                case 2:
                    circleTv.setText(getString(R.string.task_circle_meizhou));
                    break;
                case 3:
                    circleTv.setText(getString(R.string.task_circle_gongzuori));
                    break;
                default:
                    circleTv.setText(getString(x == 0 ? R.string.task_no_circle : R.string.task_circle_zidingyi));
                    break;
            }
        }
        // The super call runs for every request code, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the repeat type from outside: 0 shows the no-repeat label, and any other value is shown
     * as custom. Unlike getCircleTv, it does not change the switch or the row visibility.
     */
    public void setData(int circleType) {
        if (circleType == 0) {

            circleTv.setText(getString(R.string.task_no_circle));
            circle = 0;
        } else {

            circleTv.setText(getString(R.string.task_circle_zidingyi));
            circle = circleType;
        }
    }

    /**
     * The back key first leaves delete mode: if any member grid is in delete mode, all three are
     * reset and redrawn, and the key is consumed.
     */
    @Override
    public boolean onBackPressed() {
        if (fuzeAdapter.isClearV() || canyuAdapter.isClearV() || zhihuiAdapter.isClearV()) {

            fuzeAdapter.setClearV(false);
            canyuAdapter.setClearV(false);
            zhihuiAdapter.setClearV(false);

            fuzeAdapter.notifyDataSetChanged();
            canyuAdapter.notifyDataSetChanged();
            zhihuiAdapter.notifyDataSetChanged();

            return true;
        } else {

            return super.onBackPressed();
        }
    }
}
