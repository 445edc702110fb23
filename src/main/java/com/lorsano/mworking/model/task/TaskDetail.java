/*
 * Shows one task fetched by its nid and lets the current user comment on it, pause or resume it,
 * delete it, edit it and save its progress, depending on their role in it. onCreate binds the
 * views, builds adapters for the three people grids, the attachments and the comments, wires
 * comment submission, then calls refresh. refresh fetches the task through TaskDetailU, fills
 * every view, stores the result in cmtBean and works out whether the user is among the callers,
 * callees or viewers, which decides the right-hand menu, the pause banner and whether the progress
 * bar shows. Each action posts through a use case and changes the views only in its success
 * callback; delete also removes the task row through mLandDao.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActionBarActivity;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.pan.Show;
import com.lorsano.mworking.receiver.DBHelper;
import com.lorsano.mworking.widget.RangeSeekBar;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.LogUtil;
import library.widget.ActionSheet;
import library.widget.BottomSendMessage;
import library.widget.NoneResultView;
import library.widget.RippleView;

import mvp.model.bean.task.TaskDetail2;
import mvp.model.bean.task.TaskUser;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.task.CmpNoteU;
import mvp.usecase.domain.task.DelNoteU;
import mvp.usecase.domain.task.NoteBody;
import mvp.usecase.domain.task.SetNoteU;
import mvp.usecase.domain.task.TaskDetailU;
import mvp.usecase.domain.task.UpdNoteU;
import mvp.usecase.net.BSubscriber3;

//任务详情
public class TaskDetail extends BaseBackActionBar {
    /**
     * Local task store opened in onCreate; if opening throws, it stays null. delete uses it to
     * remove cmtBean after the server confirms.
     */
    private Dao<TaskDetail2, Integer> mLandDao;
    private DBHelper mDbHelper;

    /**
     * Static, so shared by every instance: set when the edit menu opens TaskEdit, and consumed by
     * onResume, which refreshes once and clears it.
     */
    public static boolean editClick = false;

    /**
     * Builds the launch intent; onCreate reads the nid extra back and returns before building
     * adapters or calling refresh when it is null or empty.
     */
    public static Intent getIntent(Context context, String nid) {
        Intent intent = new Intent(context, TaskDetail.class);
        intent.putExtra("nid", nid);
        return intent;
    }

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.fuze_count)
    TextView fuzeCount;
    @Bind(R.id.fuze)
    RecyclerView fuze;
    @Bind(R.id.canyu_count)
    TextView canyuCount;
    @Bind(R.id.canyu)
    RecyclerView canyu;
    @Bind(R.id.zhihui_count)
    TextView zhihuiCount;
    @Bind(R.id.zhihui)
    RecyclerView zhihui;
    @Bind(R.id.count_file)
    TextView countFile;
    @Bind(R.id.fujian)
    RecyclerView fujian;
    @Bind(R.id.none_result_view)
    NoneResultView none_result_view;
    @Bind(R.id.count_comment)
    TextView count_comment;
    @Bind(R.id.comments)
    RecyclerView comments;
    @Bind(R.id.none_result_view_comments)
    NoneResultView none_result_view2;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.imp)
    TextView imp;
    @Bind(R.id.restart_layout)
    View restart_layout;
    @Bind(R.id.restart)
    TextView restart;
    @Bind(R.id.save_progress)
    TextView save_progress;
    @Bind(R.id.seekbar_progress)
    TextView seekbar_progress;
    @Bind(R.id.seekbar_layout)
    View seekbar_layout;
    @Bind(R.id.bottom_view)
    BottomSendMessage bottomView;
    @Bind(R.id.seekbar)
    RangeSeekBar seekbar;

    /**
     * Task id from the launch intent, passed to every use case here and to TaskProgress and
     * TaskEdit.
     */
    String nid;
    TaskDocAdapter taskDocA;
    TaskComAdapter taskComA;
    TaskShowAdapter canyuA, mAskA2, mAskA3;
    /**
     * Role flags: whether the user's eid is among the task's callers, callees or viewers,
     * recomputed on every refresh.
     */
    boolean fuzeren = false;
    boolean canyuren = false;
    boolean zhihuiren = false;
    /**
     * True while the task is paused; set from status in refresh and flipped by each successful
     * restart call. The right-hand menu reads it at tap time to choose its items.
     */
    boolean zanting = false;
    /**
     * Last task loaded by refresh; delete passes it to the local delete and to TaskNew.setAlarm,
     * and the role checks read its user lists.
     */
    TaskDetail2 cmtBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(getString(R.string.title_task_detail));
        setContentView(R.layout.ui_taskd);
        // Binding must follow setContentView so every required view id already exists.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);

        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            this.mLandDao = mDbHelper.getTaskDetails();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        nid = getIntent().getStringExtra("nid");
        if (TextUtils.isEmpty(nid)) {
            return;
        }

        // Callers, callees and viewers each use a five-column grid; their item click listeners do
        // nothing.
        fuze.setLayoutManager(new GridLayoutManager(mContext, 5));
        canyuA = new TaskShowAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        fuze.setAdapter(canyuA);
        canyu.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAskA2 = new TaskShowAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        canyu.setAdapter(mAskA2);
        zhihui.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAskA3 = new TaskShowAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        zhihui.setAdapter(mAskA3);

        fujian.setLayoutManager(new LinearLayoutManager(mContext));
        // The tapped view's tag holds a string that getItemPosByAid maps back to an adapter
        // position, whose format, view URL and name open the document viewer through
        // Show.getTypeIntent.
        taskDocA = new TaskDocAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String downurl = (String) view.getTag();
                int pos = taskDocA.getItemPosByAid(downurl);
                startActivity(Show.getTypeIntent(mContext, taskDocA.getItem(pos).getFmt(), null, taskDocA.getItem(pos).getViewurl(), taskDocA.getItem(pos).getName(), false));
            }
        });
        taskDocA.setDeleteAble(false);
        fujian.setAdapter(taskDocA);

        comments.setLayoutManager(new LinearLayoutManager(mContext));
        taskComA = new TaskComAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        comments.setAdapter(taskComA);
        bottomView.setOnSubmitListener(new BottomSendMessage.OnSubmitListener() {
            @Override
            public void onSubmit(String content) {
                // The comment is added to the adapter, and the count label and the empty view
                // update, only when the server reports success.
                final TaskDetail2.CmtBean cmtBean = new TaskDetail2.CmtBean();
                cmtBean.setEmployee_id(SPHelper.getUserInfo().getUid());
                cmtBean.setImgurl(SPHelper.getUserHead());
                cmtBean.setInfo(content);
                cmtBean.setName(SPHelper.getUserAccount());
                cmtBean.setTs(System.currentTimeMillis() / 1000);
                new CmpNoteU(nid, content).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        taskComA.addItem(cmtBean);
                        taskComA.notifyDataSetChanged();
                        count_comment.setText(getString(R.string.pinglun) + "(" + taskComA.getItemCount() + ")");
                        none_result_view2.setVisibility(View.GONE);
                    }
                });
            }
        });

        refresh();
    }

    /**
     * Sends status "1" when b is true and "0" when false; per the status note in refresh, 1 means
     * started and 0 paused.
     */
    final void restart(final boolean b) {
        SetNoteU setNoteU = new SetNoteU();
        NoteBody body = new NoteBody();
        body.setUid(UserInfo.getUserInfo().getUid());
        body.setNid(nid);
        body.setStatus(b ? "1" : "0");
        setNoteU.setBody(body);
        setNoteU.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                // zanting is toggled rather than set from b, so it matches the task only if it
                // matched before the call; the menu built on the next tap reads this value.
                zanting = !zanting;
                // Resuming hides the banner; pausing shows it enabled, since only a caller can
                // reach the pause item.
                if (b) {
                    restart_layout.setVisibility(View.GONE);
                } else {
                    restart_layout.setVisibility(View.VISIBLE);
                    restart.setEnabled(true);
                    restart_layout.setEnabled(true);
                }
            }
        });
    }

    void delete() {
        // Nothing is sent until the user confirms in the dialog.
        DialogUtil.d(mContext, getString(R.string.tip_delete_confirmation), false, 0, 0, new OnButtonClick() {
            @Override
            public void buttonClick() {
                new DelNoteU(nid).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        // A failed local delete is only printed; the alarm call, the result and
                        // finish still run.
                        try {
                            mLandDao.delete(cmtBean);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        TaskNew.setAlarm(mContext, cmtBean, true);
                        // RESULT_OK tells the caller the task changed before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Tapping the pause banner resumes the task; refresh disables the banner for non-callers.
     */
    @OnClick(R.id.restart_layout)
    public void onClick1() {
        restart(true);
    }

    @OnClick(R.id.save_progress)
    public void onClick2() {
        LogUtil.l("#########" + seekbar.getProgress());
        // Sends the seekbar's current position unchanged; the slide listener shows that same
        // position times ten as a percentage.
        new UpdNoteU(nid, seekbar.getProgress()).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                showToast(getString(R.string.task_pro_success), 1);
                // Stays disabled after a save until the next slide enables it again, so the same
                // value is not resent by a second tap.
                save_progress.setEnabled(false);
                setResult(RESULT_OK);
            }
        });
    }

    @OnClick(R.id.arrow_right)
    public void onClick3() {
        startActivity(new Intent(mContext, TaskProgress.class).putExtra("nid", nid));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK reloads; other results are ignored.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload once after returning from TaskEdit, then clear the shared flag so later resumes
        // do not fetch again.
        if (editClick) {
            refresh();
            editClick = false;
        }
    }

    private void refresh() {
        // Every view below is filled from the response on success; the role, banner and seekbar
        // state are all recomputed from this one load.
        new TaskDetailU(nid).execute(new BaseSubscriber<TaskDetail2>(mContext) {

            @Override
            public void onResponseSuccess(final TaskDetail2 data) {
                cmtBean = data;
                title.setText(data.getTitle());
                desc.setText(data.getDesc());
                canyuA.setList(data.getCaller());
                // Label, count and unit are joined with spaces and coloured by offsets: if begin
                // (label plus space) has 4 chars and there are 3 callers, grey covers 0–4, blue
                // covers "3 " at 4–6, and grey covers the unit from 6 to the end.
                String begin = getString(R.string.task_yixuanze) + " ";
                String count = canyuA.getItemCount() + " ";
                String end = getString(R.string.ren);
                Spannable spannable = new SpannableString(begin + count + end);
                // 设置指定位置文字的颜色
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), begin.length(), (begin + count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), (begin + count).length(), (begin + count + end).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                fuzeCount.setText(spannable);

                // Callees and viewers repeat the same three-span pattern for their own counts.
                mAskA2.setList(data.getCallee());
                begin = getString(R.string.task_yixuanze) + " ";
                count = mAskA2.getItemCount() + " ";
                end = getString(R.string.ren);
                spannable = new SpannableString(begin + count + end);
                // 设置指定位置文字的颜色
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), begin.length(), (begin + count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), (begin + count).length(), (begin + count + end).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                canyuCount.setText(spannable);

                mAskA3.setList(data.getViewer());
                begin = getString(R.string.task_yixuanze) + " ";
                count = mAskA3.getItemCount() + " ";
                end = getString(R.string.ren);
                spannable = new SpannableString(begin + count + end);
                // 设置指定位置文字的颜色
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), begin.length(), (begin + count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), (begin + count).length(), (begin + count + end).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                zhihuiCount.setText(spannable);

                taskDocA.setList(data.getApd());
                // The file label has no unit and adds no space, so the blue span runs from the
                // label's end to the end of the text, trailing space included.
                begin = getString(R.string.file_count);
                count = taskDocA.getItemCount() + " ";
                spannable = new SpannableString(begin + count);
                // 设置指定位置文字的颜色
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, begin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), begin.length(), (begin + count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                countFile.setText(spannable);
                // The empty attachment view is shown with -1 in place of an icon, and hidden again
                // once the list has items.
                if (taskDocA.getItemCount() <= 0) {
                    none_result_view.setVisibility(View.VISIBLE);
                    none_result_view.setContent(-1, getString(R.string.no_aatachment));
                } else {
                    none_result_view.setVisibility(View.GONE);
                }

                taskComA.setList(data.getCmt());
                count_comment.setText(getString(R.string.pinglun) + "(" + taskComA.getItemCount() + ")");
                // The empty comment view is only shown here; the comment submit callback is what
                // hides it.
                if (taskComA.getItemCount() <= 0) {
                    none_result_view2.setVisibility(View.VISIBLE);
                    none_result_view2.setContent(R.drawable.none_result_comment, getString(R.string.no_comment));
                }

                // begin and end are treated as epoch milliseconds, the same unit as
                // System.currentTimeMillis in the seekbar check below, and formatted in the device
                // locale.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                time.setText(sdf.format(new Date(data.getBegin())) + " - " + sdf.format(new Date(data.getEnd())));
                // Levels map in reverse order: level 1 shows task_imp4 and level 4 shows
                // task_imp1; any other level leaves the text as it was.
                switch (data.getLevel()) {
                    case 1:
                        imp.setText(R.string.task_imp4);
                        break;
                    case 2:
                        imp.setText(R.string.task_imp3);
                        break;
                    case 3:
                        imp.setText(R.string.task_imp2);
                        break;
                    case 4:
                        imp.setText(R.string.task_imp1);
                        break;
                }
                if (cmtBean == null) return;
                List<TaskUser> x = cmtBean.getCaller();
                // The user is matched by eid, falling back to the account name when the stored eid
                // is empty; each list compares it against every TaskUser's eid.
                String eid = SPHelper.getUserDetail().getEid();
                if (TextUtils.isEmpty(eid)) {
                    eid = SPHelper.getUserInfo().getName();
                }
                // Reset before the loops so roles from an earlier load do not carry over.
                fuzeren = false;
                canyuren = false;
                zhihuiren = false;
                for (TaskUser temp : x) {
                    if (temp.getEid().equals(eid)) {
                        fuzeren = true;
                        break;
                    }
                }
                for (TaskUser temp : cmtBean.getCallee()) {
                    if (temp.getEid().equals(eid)) {
                        canyuren = true;
                        break;
                    }
                }
                for (TaskUser temp : cmtBean.getViewer()) {
                    if (temp.getEid().equals(eid)) {
                        zhihuiren = true;
                        break;
                    }
                }
                //status：1=开始，0=暂停
                zanting = cmtBean.getStatus() == 0;
                // Callers get the banner enabled when paused and a menu button; the menu's items
                // are chosen when it is tapped, from zanting at that moment.
                if (fuzeren) {
                    if (zanting) {
                        restart_layout.setVisibility(View.VISIBLE);
                        restart.setEnabled(true);
                        restart_layout.setEnabled(true);
                    }
                    RippleView menuButton = BaseActionBarActivity.getDefaultImageView(mContext, R.drawable.task_menu);
                    addTitleRightView2(menuButton, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionSheet menuView = new ActionSheet(mContext);
                            menuView.setCancelButtonTitle(getString(R.string.cancel));
                            // Paused: resume and delete at positions 0 and 1. Running: edit, pause
                            // and delete at positions 0 to 2.
                            if (zanting) {
                                menuView.addItems(getString(R.string.task_restart), getString(R.string.shanchu));
                                menuView.setCancelableOnTouchMenuOutside(true);
                                menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                                    @Override
                                    public void onItemClick(int itemPosition) {
                                        switch (itemPosition) {
                                            case 0://重新开始
                                                restart(true);
                                                break;
                                            case 1://删除
                                                delete();
                                                break;
                                        }
                                    }
                                });
                            } else {
                                menuView.addItems(getString(R.string.edit), getString(R.string.zanting), getString(R.string.shanchu));
                                menuView.setCancelableOnTouchMenuOutside(true);
                                menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                                    @Override
                                    public void onItemClick(int itemPosition) {
                                        switch (itemPosition) {
                                            case 0://编辑
                                                // The loaded task goes to TaskEdit as notebody;
                                                // editClick makes onResume reload after editing.
                                                startActivity(new Intent(mContext, TaskEdit.class).putExtra("notebody", data).putExtra("nid", nid));
                                                editClick = true;
                                                break;
                                            case 1://暂停
                                                restart(false);
                                                break;
                                            case 2://删除
                                                delete();
                                                break;
                                        }
                                    }
                                });
                            }
                            menuView.showMenu();
                        }
                    });
                } else if (zanting) {
                    restart_layout.setVisibility(View.VISIBLE);
                    restart.setEnabled(false);
                    restart_layout.setEnabled(false);
                }

                // Viewers who are neither caller nor callee get no progress bar; the return skips
                // the seekbar setup below.
                if (!fuzeren && !canyuren && zhihuiren) {
                    seekbar_layout.setVisibility(View.GONE);
                    return;
                }

                seekbar_layout.setVisibility(View.VISIBLE);
                // Eleven positions, 0 to 10; onSlide shows position times ten, so position 7 reads
                // "70%".
                seekbar.setRangeCount(11);
                seekbar.setProgress(data.getProgress());
                seekbar_progress.setText(data.getProgress() + "%");
                // Sliding is allowed when progress is 100, or when now lies strictly between begin
                // and end; otherwise the bar is shown but locked.
                if (data.getProgress() == 100 || (data.getEnd() > System.currentTimeMillis() && data.getBegin() < System.currentTimeMillis())) {
                    seekbar.setEnable(true);
                    seekbar.setOnSlideListener(new RangeSeekBar.OnSlideListener() {
                        @Override
                        public void onSlide(int progress) {
                            seekbar_progress.setText(progress * 10 + "%");
                            // Any slide enables saving, even one that returns to the loaded value.
                            save_progress.setEnabled(true);
                        }
                    });
                } else {
                    seekbar.setEnable(false);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
