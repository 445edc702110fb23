/*
 * Lets the user edit, or create, one note with a title, description, start and end times,
 * importance level, repeat cycle, reminder, three people lists and attachments, then submits it
 * and reports back to the hosting activity. On the first view creation it fetches the note by nid
 * through TaskDetailU, keeps it in taskDetail and builds each section from it; later view
 * creations rebuild the sections from the kept taskDetail. Pickers for people, files and cycles
 * return through onActivityResult, which writes their results into the adapters, the fields and
 * taskDetail. check() validates what save() will send; save() submits the note, uploads new local
 * attachments one at a time, stores the note in the local database, schedules a reminder alarm and
 * then calls PerSync.complete or PerSync.error with this fragment's position.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.annotation.SuppressLint;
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
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.lorsano.mworking.model.task.TaskCircle;
import com.lorsano.mworking.model.task.TaskDocAdapter;
import com.lorsano.mworking.model.task.TaskEditAdapter;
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
import library.util.DialogUtil;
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
import mvp.usecase.domain.task.DelNoteU;
import mvp.usecase.domain.task.NoteBody;
import mvp.usecase.domain.task.SetNoteU;
import mvp.usecase.domain.task.TaskDetailU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.MyConstants;

public class FPerSyncEdit extends BaseFragment {

  /**
   * View fields injected by ButterKnife.bind in onCreateView; they are null until the view exists,
   * so every init method must run after binding.
   */
  @Bind(R.id.title) EditText title;
  @Bind(R.id.content) EditText content;
  @Bind(R.id.imp2_tv) TextView imp2Tv;
  @Bind(R.id.time_bs) TextView timeBs;
  @Bind(R.id.time_end) TextView timeEnd;
  @Bind(R.id.fuze_count) TextView fuzeCount;
  @Bind(R.id.canyu_count) TextView canyuCount;
  @Bind(R.id.zhihui_count) TextView zhihuiCount;
  @Bind(R.id.switch_repeat) ShSwitchView switchRemind;
  @Bind(R.id.repeat2) TextView remindTv;
  @Bind(R.id.not2) TextView circleTv;
  @Bind(R.id.not_layout) View circleLayout;
  @Bind(R.id.repeat_layout) View remindLayout;
  @Bind(R.id.menu_upload) ImageView menuUpload;
  @Bind(R.id.switchs_circle) ShSwitchView switchsCircle;

  @Bind(R.id.fuze) RecyclerView fuze;
  @Bind(R.id.canyu) RecyclerView canyu;
  @Bind(R.id.zhihui) RecyclerView zhihui;
  @Bind(R.id.fujian) RecyclerView fujian;
  /**
   * Note being edited, set from the TaskDetailU response and changed in place by pickers and text
   * watchers, so a later view rebuild shows the edits.
   */
  TaskDetail2 taskDetail = null;
  /**
   * Switches every init method and save() between the create path (defaults, AddNoteU) and the
   * edit path (taskDetail values, SetNoteU); it starts false.
   */
  boolean add = false;

  private DBHelper mDbHelper;
  /**
   * ORMLite DAO for locally stored notes, obtained in initData and used by editSuccess to
   * createOrUpdate the submitted note.
   */
  private Dao<TaskDetail2, Integer> mLandDao;

  /**
   * Builds the fragment with the note id under the key "notebody" and its position among sibling
   * pages; pos appears in validation messages and is passed to the PerSync callbacks.
   */
  public static FPerSyncEdit newInstance(String nid, int pos) {

    Bundle args = new Bundle();
    args.putString("notebody", nid);
    args.putInt("pos", pos);
    FPerSyncEdit fragment = new FPerSyncEdit();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Request code for the system file chooser; 6, 7, 8 and 15 are already used for the three people
   * pickers and the cycle screen, so this value must stay distinct from them.
   */
  private static final int FILE_SELECT_CODE = 9;

  String this_nid;
  /**
   * Formats for the begin and end labels, which read as date, weekday, then time.
   */
  SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
  SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
  int pos = -1;

  /**
   * Reads the arguments and bumps count, which onCreateView uses to tell the first view creation
   * from later ones.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this_nid = getArguments().getString("notebody");
    pos = getArguments().getInt("pos");
    count++;
  }

  /**
   * Counts onCreate calls on this instance; onCreateView loads data at 1 and only rebuilds at
   * values above 1, so at 0 it does neither.
   */
  int count = 0;

  /**
   * Inflates and binds the layout; with count 1 it loads the note from the server, with count
   * above 1 it rebuilds the sections from the already-loaded taskDetail without a new request.
   */
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view1 = inflater.inflate(R.layout.ui_taskn, container, false);
    ButterKnife.bind(this, view1);
    if (count == 1) {
      initData();
    }
    if(count > 1){
      initView();
    }
    return view1;
  }

  /**
   * Start and end of the note; initOthers and the time pickers set them, and save() sends them.
   */
  Date beginDate;
  Date endDate;

  /**
   * Opens the local database helper and DAO, then requests the note; initView runs only in the
   * success callback, so no section is built before taskDetail is set. A SQLException here is only
   * printed and leaves mLandDao unset.
   */
  private void initData() {
    mDbHelper = DBHelper.getInstance(mActivity);
    try {
      mLandDao = mDbHelper.getTaskDetails();
    } catch (SQLException e) {
      e.printStackTrace();
    }

    new TaskDetailU(this_nid).execute(new BaseSubscriber<TaskDetail2>(mContext) {
      @Override public void onResponseSuccess(TaskDetail2 data) {

        taskDetail = data;
        initView();
      }
    });
  }
  /**
   * Adapters for the responsible (mAskA), participant (mAskA2) and viewer (mAskA3) people grids
   * and for the attachment list; check(), save() and onActivityResult read and change their items
   * directly.
   */
  TaskEditAdapter mAskA;
  TaskEditAdapter mAskA2;
  TaskEditAdapter mAskA3;
  TaskDocAdapter docA;

  /**
   * Builds every section from taskDetail or from create defaults; the adapters created here are
   * the ones check(), save() and onActivityResult later use, so this must run before any of them.
   */
  private void initView() {

    initFuze();
    initCanyu();
    initZhihui();
    initOthers();
    initCircle();
    initRemind();
    initFujian();

  }

  /**
   * Importance level sent to the server: 4 is the default and shows task_imp1, while 1 shows
   * task_imp4, matching the mapping in importantClick.
   */
  int level = 4;
  @SuppressWarnings("ResourceAsColor") private void initOthers() {
    // Pattern without minutes, used to round the current time down to the hour.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());

    // Create path: formatting now with yyyyMMddHH and parsing it back drops minutes and seconds,
    // so a current time of 14:37:12 gives a start of 14:00 and an end one hour later at 15:00.
    if (add) {
      level = 4;
      imp2Tv.setText(R.string.task_imp1);
      try {
        String nowText = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        Date date = simpleDateFormat.parse(nowText);
        beginDate = new Date(date.getTime());
        timeBs.setText(simpleDateFormat2.format(date)
            + " "
            + TimeE.getWeekOfDate(mContext, date)
            + " "
            + simpleDateFormat3.format(date));
        // Date normalises the hour, so a start at 23:00 gives an end at 00:00 on the next day.
        date.setHours(date.getHours() + 1);
        endDate = new Date(date.getTime());
        timeEnd.setText(simpleDateFormat2.format(date)
            + " "
            + TimeE.getWeekOfDate(mContext, date)
            + " "
            + simpleDateFormat3.format(date));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    } else {

      // Edit path: fills the inputs from taskDetail and maps level 1..4 to the labels in reverse
      // order; a level outside 1..4 keeps the label text from the layout.
      title.setText(taskDetail.getTitle());
      content.setText(taskDetail.getDesc());
      level = taskDetail.getLevel();
      switch (level) {
        case 1:
          imp2Tv.setText(R.string.task_imp4);
          break;
        case 2:
          imp2Tv.setText(R.string.task_imp3);
          break;
        case 3:
          imp2Tv.setText(R.string.task_imp2);
          break;
        case 4:
          imp2Tv.setText(R.string.task_imp1);
          break;
      }
      // Begin and end from taskDetail are taken as millisecond times for Date.
      beginDate = new Date(taskDetail.getBegin());

      timeBs.setText(simpleDateFormat2.format(beginDate)
          + " "
          + TimeE.getWeekOfDate(mContext, beginDate)
          + " "
          + simpleDateFormat3.format(beginDate));
      endDate = new Date(taskDetail.getEnd());
      timeEnd.setText(simpleDateFormat2.format(endDate)
          + " "
          + TimeE.getWeekOfDate(mContext, endDate)
          + " "
          + simpleDateFormat3.format(endDate));
      // The watchers copy every edit into titles or contents and into taskDetail, so a view
      // rebuild shows the typed text; only the edit path adds them.
      content.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          contents = content.getText().toString();
          taskDetail.setDesc(content.getText().toString());
        }
      });
      title.addTextChangedListener(new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          titles = title.getText().toString();
          taskDetail.setTitle(title.getText().toString());
        }
      });
    }
  }
  /**
   * Last title and description text read by check() or the edit-path watchers; save() sends these
   * fields rather than reading the inputs.
   */
  String titles;
  String contents;

  /**
   * Returns true only when the title has 1 to 20 characters and at least one responsible person is
   * chosen; otherwise it shows a toast made of task_title, then pos + 1, so pos 0 shows 1, then
   * the reason. It also refreshes titles and contents, which save() sends.
   */
  public boolean check() {

    boolean ok = false;
    titles = title.getText().toString();
    if (TextUtils.isEmpty(titles)) {
      showToast(getString(R.string.task_title) + (pos + 1) + ":" + getString(R.string.task_i_biaoti),
          1);
    } else if (titles.length() > 20) {
      showToast(getString(R.string.task_title) + (pos + 1) + ":" + getString(R.string.task_i_20),
          1);
    } else {
      contents = content.getText().toString();
      List<String> l1 = new ArrayList<>();
      // Only the size of this list matters; the collected eids are not used further.
      for (int i = 0; i < mAskA.getItemCount(); i++) {
        l1.add(mAskA.getItem(i).getEid());
      }
      if (l1.size() > 0) {
        ok = true;
      } else {
        showToast(getString(R.string.task_title) + (pos + 1) + ":" + getString(R.string.task_i_fuzeren),
            1);
      }
    }
    return ok;
  }

  /**
   * Builds the request from the three adapters' eids and the fields; titles and contents are
   * refreshed only by check() and, on the edit path, by the text watchers.
   */
  public void save() {
    List<String> l1 = new ArrayList<>();
    for (int i = 0; i < mAskA.getItemCount(); i++) {
      l1.add(mAskA.getItem(i).getEid());
    }
    String[] arr1 = l1.toArray(new String[l1.size()]);
    List<String> l2 = new ArrayList<>();
    for (int i = 0; i < mAskA2.getItemCount(); i++) {
      l2.add(mAskA2.getItem(i).getEid());
    }
    String[] arr2 = l2.toArray(new String[l2.size()]);
    List<String> l3 = new ArrayList<>();
    for (int i = 0; i < mAskA3.getItemCount(); i++) {
      l3.add(mAskA3.getItem(i).getEid());
    }
    String[] arr3 = l3.toArray(new String[l3.size()]);

    NoteBody noteBody = new NoteBody();
    noteBody.setUid(UserInfo.getUserInfo().getUid());
    noteBody.setTitle(titles);
    noteBody.setDesc(contents);
    noteBody.setCaller(arr1);
    noteBody.setCallee(arr2);
    noteBody.setViewer(arr3);
    // Dividing by 1000 sends whole seconds, so a Date at 90,000 ms is sent as "90".
    noteBody.setBegin("" + beginDate.getTime() / 1000);

    LogUtil.l(TimeUtil.yyyyMMddhhmm(beginDate.getTime()));

    noteBody.setEnd("" + endDate.getTime() / 1000);
    LogUtil.l(TimeUtil.yyyyMMddhhmm(endDate.getTime()));
    noteBody.setCircle(circle + "");
    noteBody.setRemind(remind + "");
    noteBody.setLevel(level + "");

    // Create path: after AddNoteU returns the new nid, every attachment in docA is uploaded under
    // that nid before editSuccess runs; with no attachments editSuccess runs at once.
    if (add) {
      showProgressDialog(R.string.progress_tips_submit_ing);
      AddNoteU addNoteU = new AddNoteU();
      addNoteU.setBody(noteBody);
      addNoteU.execute(new BaseSubscriber<NoteBody.Response>(mContext) {
        @Override public void onResponseSuccess(NoteBody.Response data) {
          if (docA.getItemCount() > 0) {

            String id = data.getNid();
            List<File> mAppendList = new ArrayList<>();

            for (int i = 0; i < docA.getItemCount(); i++) {

              File file = new File(docA.getItem(i).getPath());

              mAppendList.add(file);
            }

            addAppends(id, 0, mAppendList, noteBody, id);
          } else {
            editSuccess(noteBody, data.getNid());
          }
        }

        @Override public void onError(Throwable e) {
          hideProgressDialog();
          // A failed create is reported to the host through PerSync.error with this page's
          // position.
          perSync.error(pos);
          super.onError(e);
        }
      });
    } else {
      // Edit path: updates the note under this_nid, then uploads only attachments that have a
      // local path; documents with an empty path are treated as already on the server (see
      // initFujian) and are skipped.
      showProgressDialog(R.string.progress_tips_submit_ing);
      SetNoteU addNoteU = new SetNoteU();
      noteBody.setNid(this_nid);
      addNoteU.setBody(noteBody);
      addNoteU.execute(new BSubscriber3(mContext) {
        @Override public void onResponseSuccess() {
          List<TaskDoc> list2 = new ArrayList<>();
          for (int i = 0; i < docA.getItemCount(); i++) {
            TaskDoc doc = docA.getItem(i);
            if (!TextUtils.isEmpty(doc.getPath())) {
              list2.add(doc);
            }
          }
          if (list2.size() > 0) {
            String id = this_nid;
            List<File> mAppendList = new ArrayList<>();
            for (int i = 0; i < list2.size(); i++) {
              File file = new File(list2.get(i).getPath());
              mAppendList.add(file);
            }
            addAppends(id, 0, mAppendList, noteBody, this_nid);
          } else {
            editSuccess(noteBody, this_nid);
          }
        }

        @Override public void onError(Throwable e) {
          hideProgressDialog();
          super.onError(e);
        }
      });
    }
  }

  /**
   * Host callback set in onAttach; it receives complete(pos), error(pos) and deleteSuccess().
   */
  PerSync perSync;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement PerSync, or this cast throws ClassCastException on attach.
    perSync = (PerSync) activity;
  }

  /**
   * Common end of both save paths: hides the progress dialog, stores the note locally, schedules
   * its reminder, and notifies the host 500 ms later through a Handler bound to the calling
   * thread's looper.
   */
  private void editSuccess(NoteBody noteBody, String nid) {
    hideProgressDialog();
    TaskDetail2 taskDetail2 = new TaskDetail2(noteBody.getTitle(), noteBody.getDesc(),
        noteBody.getBegin() / 1000, noteBody.getEnd() / 1000, noteBody.getRemind(), nid);
    try {
      mLandDao.createOrUpdate(taskDetail2);
    } catch (SQLException e) {
      e.printStackTrace();
    }
    setAlarm(mContext, taskDetail2);

    new Handler().postDelayed(() -> {
      perSync.complete(pos);
    }, 500);
  }

  /**
   * Schedules or replaces the reminder for doItem.
   */
  public static void setAlarm(Context context, TaskDetail2 doItem) {
    setAlarm(context, doItem, false);
  }

  /**
   * Every branch builds the same broadcast PendingIntent with doItem.getOid() as request code;
   * because intent matching ignores extras, a later call for the same oid replaces or cancels the
   * earlier alarm. With delete set, the alarm is only cancelled.
   */
  public static void setAlarm(Context context, TaskDetail2 doItem, boolean delete) {
    AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent alarmIntent = new Intent(AlarmReciver.action);
    alarmIntent.putExtra("oid", doItem.getOid());
    alarmIntent.putExtra("name", doItem.getTitle());
    alarmIntent.putExtra("nid", doItem.getDBNid());

    if (delete) {
      PendingIntent sendIntent =
          PendingIntent.getBroadcast(context, doItem.getOid(), alarmIntent,
              PendingIntent.FLAG_UPDATE_CURRENT);
      manager.cancel(sendIntent);
    } else if (doItem.getRemind() == 1 && doItem.getBegin() >= System.currentTimeMillis()) {
      // Remind 1 means at the start: the alarm is set for begin itself when begin has not passed.
      PendingIntent sendIntent =
          PendingIntent.getBroadcast(context, doItem.getOid(), alarmIntent,
              PendingIntent.FLAG_UPDATE_CURRENT);
      manager.cancel(sendIntent);
      manager.set(AlarmManager.RTC_WAKEUP, doItem.getBegin(), sendIntent);
    } else if (doItem.getBegin() - System.currentTimeMillis() >= doItem.getRemind() * 60 * 1000) {
      // Otherwise the alarm fires remind minutes before begin when that moment has not passed;
      // e.g. remind 30 with begin two hours away gives 7,200,000 >= 1,800,000, so it fires at
      // begin minus 1,800,000 ms. If that moment has passed, nothing is cancelled or set.
      PendingIntent sendIntent =
          PendingIntent.getBroadcast(context, doItem.getOid(), alarmIntent,
              PendingIntent.FLAG_UPDATE_CURRENT);
      manager.cancel(sendIntent);
      // Remind 0 passes the check above whenever begin has not passed, so in that case the earlier
      // alarm is only cancelled.
      if (doItem.getRemind() > 0) {
        manager.set(AlarmManager.RTC_WAKEUP, doItem.getBegin() - doItem.getRemind() * 60 * 1000, sendIntent);
      }
    }
  }

  /**
   * Uploads appendList one file per call: each success calls it again with index + 1, and once
   * index reaches the list size editSuccess finishes the save. With two files the calls run at
   * index 0, 1, then 2, which ends the chain. A failed upload stops the chain and reports
   * PerSync.error instead.
   */
  private void addAppends(String rpid, int index, List<File> appendList, NoteBody noteBody, String nid) {
    if (index >= appendList.size()) {
      editSuccess(noteBody, nid);
    } else {
      new AddAppendU(rpid, "note", appendList.get(index).getName(), appendList.get(
          index)).execute(new BSubscriber3(mContext) {
        @Override public void onError(Throwable e) {
          super.onError(e);
          hideProgressDialog();
          perSync.error(pos);
        }

        @Override public void onResponseSuccess() {
          addAppends(rpid, index + 1, appendList, noteBody, nid);
        }
      });
    }
  }

  /**
   * Repeat cycle code (0 none, 1 to 3 fixed, other values custom, as labelled in getCircleTv),
   * reminder minutes before start (1 means at start, 0 none), and whether the chosen span is over
   * one and up to seven days, which circleClick passes to TaskCircle.
   */
  int circle = 0;
  int remind = 0;
  boolean middle = false;

  void initCircle() {
    // Any toggle resets circle to 0; turning the switch off also restores the no-cycle label and
    // hides the row, while turning it on only shows the row until a cycle is picked.
    switchsCircle.setOnSwitchStateChangeListener(on -> {

      circle = 0;
      circleTv.setEnabled(on);
      if (!on) {
        circleTv.setText(R.string.task_no_circle);
        circleLayout.setVisibility(View.GONE);
      } else {
        circleLayout.setVisibility(View.VISIBLE);
      }
    });
    if (add) {
      switchsCircle.setOn(false);
      circleLayout.setVisibility(View.GONE);
      circleTv.setEnabled(false);
      circleTv.setText(R.string.task_no_circle);
      circle = 0;
    } else {
      // This local circle shadows the field; the field is set explicitly through this.circle or
      // getCircleTv.
      int circle = taskDetail.getCircle();
      LogUtil.l("circle" + circle);
      if (circle == 0) {
        switchsCircle.setOn(false);
        circleLayout.setVisibility(View.GONE);
        circleTv.setEnabled(false);
        circleTv.setText(R.string.task_no_circle);
        this.circle = 0;
      } else {
        getCircleTv(circle);
      }
    }
  }

  /**
   * Turns the cycle switch on and labels the code; any value other than 1, 2 or 3 shows the custom
   * label.
   */
  void getCircleTv(int circle) {
    switchsCircle.setOn(true);
    circleLayout.setVisibility(View.VISIBLE);
    circleTv.setEnabled(true);
    this.circle = circle;
    if (circle == 1) {
      circleTv.setText(R.string.task_circle_meitian);
    } else if (circle == 2) {
      circleTv.setText(R.string.task_circle_meizhou);
    } else if (circle == 3) {
      circleTv.setText(R.string.task_circle_gongzuori);
    } else {
      circleTv.setText(R.string.task_circle_zidingyi);
    }
  }

  /**
   * Same toggle rule as the cycle switch: any toggle resets remind to 0.
   */
  void initRemind() {

    switchRemind.setOnSwitchStateChangeListener(on -> {

      remind = 0;
      remindTv.setEnabled(on);
      if (!on) {
        remindTv.setText(R.string.task_no_remin);
        remindLayout.setVisibility(View.GONE);
      } else {
        remindLayout.setVisibility(View.VISIBLE);
      }
    });

    if (add) {
      switchRemind.setOn(false);
      remindLayout.setVisibility(View.GONE);
      remindTv.setEnabled(false);
      remind = 0;
      remindTv.setText(R.string.task_no_remin);
    } else {
      // Maps stored minutes 0, 1, 10, 30, 60 and 720 to their labels; any other value leaves the
      // switch and label as laid out and remind at its current value.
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
   * Builds "selected N people" with only the count and its trailing space in blue; the spans are
   * placed by the lengths of the three parts, so a count of 12 colours the 3 characters "12 ".
   * countCanyu and countZhihui do the same for the other two adapters.
   */
  @SuppressLint("ResourceAsColor") void countFuze() {
    SpannableString q;
    String q1 = getString(R.string.task_yixuanze);
    String q2 = mAskA.getItemCount() + " ";
    String q3 = getString(R.string.ren);
    q = new SpannableString(q1 + q2 + q3);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
        0, q1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)),
        q1.length(), (q1 + q2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
        (q1 + q2).length(), (q1 + q2 + q3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    fuzeCount.setText(q);
  }

  @SuppressLint("ResourceAsColor") void countCanyu() {
    SpannableString q;
    String q1 = getString(R.string.task_yixuanze);
    String q2 = mAskA2.getItemCount() + " ";
    String q3 = getString(R.string.ren);
    q = new SpannableString(q1 + q2 + q3);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
        0, q1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)),
        q1.length(), (q1 + q2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
        (q1 + q2).length(), (q1 + q2 + q3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    canyuCount.setText(q);
  }

  @SuppressLint("ResourceAsColor") void countZhihui() {
    SpannableString q;
    String q1 = getString(R.string.task_yixuanze);
    String q2 = mAskA3.getItemCount() + " ";
    String q3 = getString(R.string.ren);
    q = new SpannableString(q1 + q2 + q3);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
        0, q1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)),
        q1.length(), (q1 + q2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    q.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)),
        (q1 + q2).length(), (q1 + q2 + q3).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    zhihuiCount.setText(q);
  }
  /**
   * Five-column grid of responsible people. A long press puts the adapter into the state reported
   * by isClearV, which onBackPressed leaves; the delete callback takes the person's eid from the
   * view tag, removes that row and redraws the count.
   */
  void initFuze() {

    fuze.setLayoutManager(new GridLayoutManager(mContext, 5));
    mAskA = new TaskEditAdapter(mContext, v -> {
    });
    mAskA.setOnLongClickListener(v -> {

      mAskA.setClearV(true);
      return true;
    });
    mAskA.setDeleteListener(v -> {

      String eid = (String) v.getTag();
      int p = mAskA.getItemPosByAid(eid);
      LogUtil.l(p);
      mAskA.remove(p);
      mAskA.notifyDataSetChanged();
      countFuze();
    });

    // The more item opens SelectContactsActivity with the current eids under request code 6; the
    // result replaces the whole list in onActivityResult.
    mAskA.setmOnMoreClickListener(v -> {

      ArrayList<String> l1 = new ArrayList<>();
      for (int i = 0; i < mAskA.getItemCount(); i++) {
        l1.add(mAskA.getItem(i).getEid());
      }
      startActivityForResult(SelectContactsActivity.getIntent(mContext, l1), 6);
    });
    fuze.setAdapter(mAskA);
    List<TaskUser> list = new ArrayList<>();
    // A new note starts with the current user as the only responsible person; a failure reading
    // the head image is ignored, so the entry is still added without a picture.
    if (add) {
      TaskUser myself = new TaskUser();
      myself.setName(UserInfo.getUserInfo().getName());
      myself.setEid(SPHelper.getEid());
      myself.setFuze(true);
      try {
        myself.setImgurl(SPHelper.getUserDetail().getHeadimg());
      } catch (Exception e) {
      }
      list.add(myself);
    } else {
      list.addAll(taskDetail.getCaller());
    }
    mAskA.setList(list);
    countFuze();
  }

  /**
   * Same structure as initFuze for participants, using request code 7.
   */
  void initCanyu() {

    canyu.setLayoutManager(new GridLayoutManager(mContext, 5));
    mAskA2 = new TaskEditAdapter(mContext, v -> {
    });

    mAskA2.setOnLongClickListener(v -> {

      mAskA2.setClearV(true);
      return true;
    });
    mAskA2.setDeleteListener(v -> {

      String eid = (String) v.getTag();
      int p = mAskA2.getItemPosByAid(eid);
      LogUtil.l(p);
      mAskA2.remove(p);
      mAskA2.notifyDataSetChanged();
      countCanyu();
    });

    mAskA2.setmOnMoreClickListener(v -> {

      ArrayList<String> l1 = new ArrayList<>();
      for (int i = 0; i < mAskA2.getItemCount(); i++) {
        l1.add(mAskA2.getItem(i).getEid());
      }
      startActivityForResult(SelectContactsActivity.getIntent(mContext, l1), 7);
    });
    canyu.setAdapter(mAskA2);
    List<TaskUser> list = new ArrayList<>();
    // Removes the current user from the participant copy; looping over taskDetail.getCallee()
    // while removing from list avoids changing the list being iterated, which would throw
    // ConcurrentModificationException.
    if (!add) {
      list.addAll(taskDetail.getCallee());
      for (TaskUser user : taskDetail.getCallee()) {
        if (user.getEid().equals(SPHelper.getEid())) {
          list.remove(user);
        }
      }
    }
    mAskA2.setList(list);
    countCanyu();
  }

  /**
   * Same structure as initFuze for viewers, using request code 8, with no filtering of the current
   * user.
   */
  void initZhihui() {

    zhihui.setLayoutManager(new GridLayoutManager(mContext, 5));
    mAskA3 = new TaskEditAdapter(mContext, v -> {
    });
    mAskA3.setOnLongClickListener(v -> {

      mAskA3.setClearV(true);
      return true;
    });
    mAskA3.setDeleteListener(v -> {

      String eid = (String) v.getTag();
      int p = mAskA3.getItemPosByAid(eid);
      LogUtil.l(p);
      mAskA3.remove(p);
      mAskA3.notifyDataSetChanged();
      countZhihui();
    });

    mAskA3.setmOnMoreClickListener(v -> {
      ArrayList<String> l1 = new ArrayList<>();
      for (int i = 0; i < mAskA3.getItemCount(); i++) {
        l1.add(mAskA3.getItem(i).getEid());
      }
      startActivityForResult(SelectContactsActivity.getIntent(mContext, l1), 8);
    });
    zhihui.setAdapter(mAskA3);
    List<TaskUser> list = new ArrayList<>();
    if (!add) {
      list.addAll(taskDetail.getViewer());
    }
    mAskA3.setList(list);
    countZhihui();
  }

  /**
   * Attachment list. A document with an empty path is treated as remote: clicking opens it through
   * Show.getTypeIntent with its view URL, and deleting it calls DelApdU with its hash and removes
   * the row only after the server succeeds. A document with a local path is opened with bendiOpen
   * and deleted only from the list.
   */
  void initFujian() {

    fujian.setLayoutManager(new LinearLayoutManager(mContext));

    docA = new TaskDocAdapter(mContext, (View.OnClickListener) v -> {

      if (v.getTag() != null) {
        if (add) {
          String id = (String) v.getTag();
          int position = docA.getItemPosByAid(id);
          TaskDoc mDoc = docA.getItem(position);
          bendiOpen(mDoc);
        } else {
          String downurl = (String) v.getTag();
          int pos = docA.getItemPosByAid(downurl);
          TaskDoc doc = docA.getItem(pos);
          if (TextUtils.isEmpty(doc.getPath())) {
            startActivity(
                Show.getTypeIntent(mContext, doc.getFmt(), null, doc.getViewurl(), doc.getName(),
                    false));
          } else {
            bendiOpen(doc);
          }
        }
      }
    });
    docA.setDeleteClickListener((View.OnClickListener) v -> {

      if (v.getTag() != null) {
        String id = (String) v.getTag();
        int position = docA.getItemPosByAid(id);
        TaskDoc doc = docA.getItem(position);
        if(add){
          docA.removeNOAnim(position);
        }else {
          if (TextUtils.isEmpty(doc.getPath())) {
            showProgressDialog();
            new DelApdU(this_nid, doc.getHash()).execute(new BSubscriber3(mContext) {
              @Override public void onResponseSuccess() {

                // The position captured when delete was tapped is reused here, after the server
                // call returns.
                FPerSyncEdit.this.docA.removeNOAnim(position);
                taskDetail.setApd(docA.getItemList());
              }

              @Override public void onCompleted() {
                hideProgressDialog();
                super.onCompleted();

              }
            });
          } else {
            docA.removeNOAnim(position);
            taskDetail.setApd(docA.getItemList());
          }
        }
      }
    });
    fujian.setAdapter(docA);
    if (add) {
      List<TaskDoc> list = new ArrayList<>();
      docA.setList(list);
    } else {
      docA.setList(taskDetail.getApd());
    }
  }

  private void bendiOpen(TaskDoc y) {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.addCategory("android.intent.category.DEFAULT");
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
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      showToast(getString(R.string.pan_no_resm), 2);
    }
  }

  /**
   * Picks a start time between the years 2016 and 2099, storing it in beginDate and, as seconds,
   * in taskDetail, then classifies the span dx to endDate. A start after the end, or a span over 7
   * days (which also shows a toast), turns the cycle off and disables its switch; 86,400,000 < dx
   * <= 604,800,000 ms enables it and sets middle; one day or less enables it with middle false. So
   * a 3-day span (259,200,000 ms) sets middle and an exactly 1-day span does not.
   */
  @OnClick(R.id.time_bs) public void selectBegin(View view) {
    DeviceUtil.keyboardClose(mContext);
    TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
    pvTime.setRange(2016, 2099);

    if (beginDate != null) {
      pvTime.setTime(beginDate);
    } else {
      pvTime.setTime(new Date(System.currentTimeMillis()));
    }
    pvTime.setCancelable(true);
    pvTime.setTitle(getString(R.string.select_date));
    pvTime.setTextSize(20);
    pvTime.setOnTimeSelectListener(date -> {

      beginDate = date;
      taskDetail.setBegin(beginDate.getTime() / 1000);
      timeBs.setText(simpleDateFormat2.format(date)
          + " "
          + TimeE.getWeekOfDate(mContext, date)
          + " "
          + simpleDateFormat3.format(date));
      long dx = endDate.getTime() - date.getTime();
      if (date.after(endDate)) {
        circle = 0;
        taskDetail.setCircle(circle);
        switchsCircle.setOn(false);
        switchsCircle.setEnabled(false);
        circleLayout.setVisibility(View.GONE);
        circleTv.setEnabled(false);
        circleTv.setText(R.string.task_no_circle);
        middle = false;
      }else if(dx > 24 * 60 * 60* 1000 &&  dx <= 24 * 60 * 60* 1000 * 7 ){
        switchsCircle.setEnabled(true);
        middle = true;
      } else if (dx > 24 * 60 * 60* 1000 * 7) {

        circle = 0;
        taskDetail.setCircle(circle);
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
   * Mirror of selectBegin for the end time: dx is end minus start, the same thresholds apply, and
   * an end before the start turns the cycle off.
   */
  @OnClick(R.id.time_end) public void selectEnd(View view) {
    DeviceUtil.keyboardClose(mContext);
    TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
    pvTime.setRange(2016, 2099);
    if (endDate != null) {
      pvTime.setTime(endDate);
    } else {
      pvTime.setTime(new Date(System.currentTimeMillis()));
    }
    pvTime.setCancelable(true);
    pvTime.setTitle(getString(R.string.select_date));
    pvTime.setTextSize(20);
    pvTime.setOnTimeSelectListener(date -> {

      endDate = date;
      taskDetail.setEnd(endDate.getTime() / 1000);
      timeEnd.setText(simpleDateFormat2.format(date)
          + " "
          + TimeE.getWeekOfDate(mContext, date)
          + " "
          + simpleDateFormat3.format(date));
      long dx = date.getTime() - beginDate.getTime();
      if (date.before(beginDate)) {
        circle = 0;
        taskDetail.setCircle(circle);
        switchsCircle.setOn(false);
        circleLayout.setVisibility(View.GONE);
        switchsCircle.setEnabled(false);
        circleTv.setEnabled(false);
        circleTv.setText(R.string.task_no_circle);
        middle = false;
      }else if(dx > 24 * 60 * 60* 1000 &&  dx <= 24 * 60 * 60* 1000 * 7 ){
        switchsCircle.setEnabled(true);
        middle = true;
      } else if (dx > 24 * 60 * 60* 1000 * 7) {
        circle = 0;
        taskDetail.setCircle(circle);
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
   * Importance menu; each item sets level, stores it in taskDetail and updates the label, from
   * task_imp1 at level 4 down to task_imp4 at level 1.
   */
  @OnClick(R.id.menu_upload) public void importantClick() {
    new ActionSheetDialog(mContext).builder()
        .setCanceledOnTouchOutside(true)
        .addSheetItem(getString(R.string.task_imp1), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              level = 4;
              taskDetail.setLevel(level);
              imp2Tv.setText(R.string.task_imp1);
              imp2Tv.setText(R.string.task_imp1);
            })
        .addSheetItem(getString(R.string.task_imp2), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              level = 3;
              taskDetail.setLevel(level);
              imp2Tv.setText(R.string.task_imp2);
              imp2Tv.setText(R.string.task_imp2);
            })
        .addSheetItem(getString(R.string.task_imp3), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              level = 2;
              taskDetail.setLevel(level);
              imp2Tv.setText(R.string.task_imp3);
              imp2Tv.setText(R.string.task_imp3);
            })
        .addSheetItem(getString(R.string.task_imp4), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              level = 1;
              taskDetail.setLevel(level);
              imp2Tv.setText(R.string.task_imp4);
              imp2Tv.setText(R.string.task_imp4);
            })
        .show();
  }

  /**
   * Tapping the grid itself opens GroupPickContactsActivity with the current eids; it shares
   * request code 6 with the more item, so both pickers must return the "newmembers" list that
   * onActivityResult reads. Only this picker gets the extra false argument.
   */
  @OnClick(R.id.fuze) public void fuze() {

    ArrayList<String> l = new ArrayList<>();
    for (int i = 0; i < mAskA.getItemCount(); i++) {
      l.add(mAskA.getItem(i).getEid());
    }
    Intent intent = GroupPickContactsActivity.getIntent(mContext, l, false);
    startActivityForResult(intent, 6);
  }

  /**
   * Same picker for participants under request code 7; zhihui below uses 8 for viewers.
   */
  @OnClick(R.id.canyu) public void canyu() {

    ArrayList<String> l = new ArrayList<>();
    for (int i = 0; i < mAskA2.getItemCount(); i++) {
      l.add(mAskA2.getItem(i).getEid());
    }
    Intent intent = GroupPickContactsActivity.getIntent(mContext, l);
    startActivityForResult(intent, 7);
  }

  @OnClick(R.id.zhihui) public void zhihui() {
    ArrayList<String> l = new ArrayList<>();
    for (int i = 0; i < mAskA3.getItemCount(); i++) {
      l.add(mAskA3.getItem(i).getEid());
    }
    Intent intent = GroupPickContactsActivity.getIntent(mContext, l);
    startActivityForResult(intent, 8);
  }

  /**
   * Menu values are minutes before the start, except 1, which setAlarm treats as at the start; 12
   * hours is stored as 720 so initRemind can map it back.
   */
  @OnClick(R.id.repeat_layout) public void remindClick() {

    new ActionSheetDialog(mContext).builder()
        .setCanceledOnTouchOutside(true)
        .addSheetItem(getString(R.string.task_remind_zhengdian),
            ActionSheetDialog.SheetItemColor.Blue, which -> {
              remindTv.setText(R.string.task_remind_zhengdian);
              remind = 1;
              taskDetail.setRemind(remind);
            })
        .addSheetItem(getString(R.string.task_remind_10), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              remindTv.setText(R.string.task_remind_10);
              remind = 10;
              taskDetail.setRemind(remind);
            })
        .addSheetItem(getString(R.string.task_remind_30), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              remindTv.setText(R.string.task_remind_30);
              remind = 30;
              taskDetail.setRemind(remind);
            })
        .addSheetItem(getString(R.string.task_remind_60), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              remindTv.setText(R.string.task_remind_60);
              remind = 60;
              taskDetail.setRemind(remind);
            })
        .addSheetItem(getString(R.string.task_remind_12), ActionSheetDialog.SheetItemColor.Blue,
            which -> {
              remindTv.setText(R.string.task_remind_12);
              remind = 12 * 60;
              taskDetail.setRemind(remind);
            })
        .show();
  }

  /**
   * Opens the cycle screen with the current code and the middle flag; its "select" result arrives
   * under request code 15.
   */
  @OnClick(R.id.not_layout) public void circleClick() {

    startActivityForResult(
        new Intent(mContext, TaskCircle.class).putExtra("circle", circle).putExtra("middle", middle).putExtra("fromPer", true),
        15);
  }

  /**
   * Opens the system file chooser for any type; the pick is checked and added in onActivityResult
   * under FILE_SELECT_CODE.
   */
  @OnClick(R.id.zidingyi) public void onClick() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("*/*");
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    try {
      startActivityForResult(Intent.createChooser(intent, getString(R.string.please_select)),
          FILE_SELECT_CODE);
    } catch (ActivityNotFoundException ex) {
      showToast(getString(R.string.pan_no_resm), 2);
    }
  }
  /**
   * Request codes 6, 7 and 8 replace the whole responsible, participant or viewer list with the
   * returned members, mapping username to eid, nick to name and avatar to image, then copy the
   * list into taskDetail and redraw the count.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
      mAskA.clear();
      List<TaskUser> list = new ArrayList<>();
      ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
      for (User user : list2) {

        TaskUser taskuser = new TaskUser();
        taskuser.setImgurl(user.getAvatar());
        taskuser.setName(user.getNick());
        taskuser.setEid(user.getUsername());
        list.add(taskuser);
      }
      mAskA.addList(list);
      taskDetail.setCaller(mAskA.getItemList());
      countFuze();
    } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {

      mAskA2.clear();
      List<TaskUser> list = new ArrayList<>();
      ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
      for (User user : list2) {

        TaskUser taskuser = new TaskUser();
        taskuser.setImgurl(user.getAvatar());
        taskuser.setName(user.getNick());
        taskuser.setEid(user.getUsername());
        list.add(taskuser);
      }
      mAskA2.addList(list);
      taskDetail.setCallee(mAskA2.getItemList());
      countCanyu();
    } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {

      mAskA3.clear();
      List<TaskUser> list = new ArrayList<>();
      ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
      for (User user : list2) {

        TaskUser taskuser = new TaskUser();
        taskuser.setImgurl(user.getAvatar());
        taskuser.setName(user.getNick());
        taskuser.setEid(user.getUsername());
        list.add(taskuser);
      }
      mAskA3.addList(list);
      taskDetail.setViewer(mAskA3.getItemList());
      countZhihui();
    } else if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK) {

      // Get the Uri of the selected file
      Uri uri = data.getData();
      // Get the path
      String path = null;
      // Path resolution is chosen by API level: getPath4 from KitKat (API 19) on, getPath below
      // it.
      final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
      if (isKitKat) {
        path = FragmentPanSecond.getPath4(mContext, uri);
      } else {
        path = FragmentPanSecond.getPath(mContext, uri);
      }

      String fmt = FileUtil1.getFileExtension(path).toLowerCase();

      // A file is rejected with a toast if its extension fails typeSupportMeet, if it exceeds 50
      // MiB (52,428,800 bytes), or if its size is zero or less.
      if (!MyConstants.typeSupportMeet(fmt)) {
        showToast(getString(R.string.pan_file_type_retry), 2);
        return;
      } else if (FileUtil1.getFileSize(path) > 1024 * 1024 * 50) {
        showToast(getString(R.string.pan_file_size50), 2);
        return;
      } else if (FileUtil1.getFileSize(path) <= 0) {
        showToast(getString(R.string.pan_file_empty), 2);
        return;
      }

      // Path and downurl both hold the local path; the non-empty path is what makes save() upload
      // this document and makes initFujian open and delete it locally.
      TaskDoc mDoc = new TaskDoc();
      mDoc.setPath(path);
      mDoc.setDownurl(path);
      mDoc.setSize(FileUtil1.getFileSize(path));
      mDoc.setFmt(FileUtil1.getFileExtension(path));
      mDoc.setName(FileUtil1.getFileName(path));
      docA.addItem(mDoc);
      taskDetail.setApd(docA.getItemList());
    } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {

      // The cycle code from TaskCircle replaces circle; 0 shows the no-cycle label, 1 to 3 their
      // fixed labels, anything else the custom label.
      int select = data.getIntExtra("select", 0);
      circle = select;
      taskDetail.setCircle(circle);
      switch (select) {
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
          circleTv.setText(getString(select == 0 ? R.string.task_no_circle : R.string.task_circle_zidingyi));
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Sets the cycle from outside; 0 clears it, and any other value is kept as is but labelled
   * custom, even 1, 2 or 3.
   */
  public void setData(int type) {
    if (type == 0) {
      circleTv.setText(getString(R.string.task_no_circle));
      this.circle = 0;
    } else {
      circleTv.setText(getString(R.string.task_circle_zidingyi));
      this.circle = type;
    }
    taskDetail.setCircle(circle);
  }

  /**
   * Returns contents as last read by check() or the edit-path watcher; it is null before either
   * runs.
   */
  public String getTest() {
    return contents;
  }

  /**
   * A back press first leaves the clear state of all three people grids and is consumed; only when
   * none is in that state does the base handling run.
   */
  @Override public boolean onBackPressed() {
    boolean ret;
    if (mAskA.isClearV() || mAskA2.isClearV() || mAskA3.isClearV()) {

      mAskA.setClearV(false);
      mAskA2.setClearV(false);
      mAskA3.setClearV(false);
      mAskA.notifyDataSetChanged();
      mAskA2.notifyDataSetChanged();
      mAskA3.notifyDataSetChanged();
      ret = true;
    } else {
      ret = super.onBackPressed();
    }
    return ret;
  }

  /**
   * Asks for confirmation, then deletes the note under this_nid on the server and calls
   * PerSync.deleteSuccess once the server succeeds.
   */
  public void delete() {
    DialogUtil.d(mContext, getString(R.string.tip_delete_confirmation), false, 0, 0, () -> {
      new DelNoteU(this_nid).execute(new BSubscriber3(mContext) {
        @Override public void onResponseSuccess() {
          perSync.deleteSuccess();
        }
      });
    });
  }
}
