/*
 * Runs the screen for writing a day, week or month text report, with one field for work finished,
 * one for the plan, and a list of attached files. Fields such as mPeriod, mAppendList and
 * mContext, and the dialog and toast helpers, are inherited from ReportCreateBase; this class
 * returns its member list and location layout views and builds the report content. Attachments are
 * picked through a system chooser, checked for type and size in onActivityResult, and stored in
 * both the adapter and mAppendList so the two stay aligned. The complete button fetches the
 * period's task list and walks it one task at a time to fill the finished field with a numbered
 * list.
 */
package com.lorsano.mworking.model.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.pan.FragmentPanSecond;
import com.lorsano.mworking.model.pan.Show;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

import library.util.FileUtil1;
import library.util.TimeUtil;
import library.widget.DividerItemDecoration;

import mvp.model.bean.task.TaskDetail;
import mvp.model.bean.task.TaskDetail2;
import mvp.usecase.domain.task.TaskDetailU;
import mvp.usecase.domain.task.TaskListSumU;
import mvp.usecase.net.MyConstants;

import org.json.JSONArray;

public class ReportCreateText extends ReportCreateBase{
    /**
     * Request code that onActivityResult matches against to recognise the file chooser's result.
     */
    public static final int REQUEST_APPEND           = 18;
    @Bind(R.id.memberList)          RecyclerView         mMemberList;
    @Bind(R.id.locationTextView)    TextView             mLocationTextView;
    @Bind(R.id.locationLayout)      LinearLayout         mLocationLayout;
    @Bind(R.id.finishedTextView)    TextView             mFinishedTextView;
    @Bind(R.id.finishedCompleteButton) TextView          mFinishedCompleteButton;
    @Bind(R.id.finishedEditText)    EditText             mFinishedEditText;
    @Bind(R.id.planTextView)        TextView             mPlanTextView;
    @Bind(R.id.planEditText)        EditText             mPlanEditText;
    @Bind(R.id.appendImageView)     SimpleDraweeView     mAppendImageView;
    @Bind(R.id.appendList)          RecyclerView         mAppendRecyclerView;
    /**
     * Its positions must match the indices in mAppendList, because a removal uses the same tag for
     * both lists.
     */
    ReportAppendAdapter mAppendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_create_text);
        // Binding has to happen after setContentView and before init, since init reads and changes
        // the bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void init(){
        super.init();
        // Periods 1, 2 and 3 select the day, week and month wording; any other value keeps the
        // default title and labels.
        switch (mPeriod){
            case 1:
                setActionbarTitle(getString(R.string.report_add_ribao_text));
                mFinishedTextView.setText(R.string.report_create_finish_day);
                mPlanTextView.setText(R.string.report_create_plan_day);
                break;
            case 2:
                setActionbarTitle(getString(R.string.report_add_zhoubao_text));
                mFinishedTextView.setText(R.string.report_create_finish_week);
                mPlanTextView.setText(R.string.report_create_plan_week);
                break;
            case 3:
                setActionbarTitle(getString(R.string.report_add_yuebao_text));
                mFinishedTextView.setText(R.string.report_create_finish_month);
                mPlanTextView.setText(R.string.report_create_plan_month);
                break;
        }
        // Each item view carries its position as its tag; the first listener opens the file at
        // that position and the second removes it.
        mAppendAdapter = new ReportAppendAdapter(mContext, v -> showAppend(mAppendAdapter.getItem((Integer) v.getTag())), v -> {
            mAppendAdapter.remove((Integer) v.getTag());
            // The int cast selects List.remove(int index); the boxed tag alone would call
            // remove(Object) and look for an Integer element.
            mAppendList.remove((int)v.getTag());
        });
        mAppendRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAppendRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, false));
        mAppendRecyclerView.setAdapter(mAppendAdapter);
        mAppendImageView.setOnClickListener(v -> addAppend());
    }

    @Override
    protected RecyclerView getMemberList() {
        return mMemberList;
    }


    @Override
    protected View getLocationLayout(){
        return mLocationLayout;
    }

    /**
     * Returns null when either field is empty; otherwise a JSON array with the finished text first
     * and the plan second, so "Done A" and "Do B" give ["Done A","Do B"].
     */
    @Override
    protected String getContent() {
        String finishContent = mFinishedEditText.getText().toString();
        String planContent = mPlanEditText.getText().toString();
        if (TextUtils.isEmpty(finishContent) || TextUtils.isEmpty(planContent)) return null;
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(finishContent);
        jsonArray.put(planContent);
        return jsonArray.toString();
    }

    /**
     * Requests today's task summary for mPeriod; the progress dialog stays open until finishText
     * reaches the end, a detail request fails, or the list comes back empty.
     */
    @OnClick(R.id.finishedCompleteButton)
    void completeFinishText(){
        showProgressDialog();
        new TaskListSumU(TimeUtil.yyyyMMdd(System.currentTimeMillis()), mPeriod).execute(new BaseSubscriber<List<TaskDetail>>(mContext){
            @Override
            public void onResponseSuccess(List<TaskDetail> taskDetailList) {
                // With an empty list nothing is written to the field; only a toast is shown and
                // the dialog is closed.
                if (taskDetailList.size()>0) {
                    StringBuilder sb = new StringBuilder();
                    finishText(mFinishedEditText, sb, 0, taskDetailList);
                } else {
                    showToast(getString(R.string.report_no_bao),1);
                    hideProgressDialog();
                }
            }
        });

    }

    /**
     * Appends entry number index+1 and the task title, then requests that task's detail and moves
     * to the next index only after it succeeds, so requests run one at a time in list order. Two
     * tasks titled A and B give "1、A\n2、B\n". The detail result itself is not read; the title
     * comes from the list item. If any detail request fails the chain stops and the field keeps
     * its old text.
     */
    void finishText(EditText editText, StringBuilder sb, int index, List<TaskDetail> taskDetailList) {
        if (index < taskDetailList.size()) {
            TaskDetail taskDetail = taskDetailList.get(index);
            sb.append(index + 1).append("、").append(taskDetail.getTitle()).append("\n");
            new TaskDetailU(taskDetail.getNid()).execute(new BaseSubscriber<TaskDetail2>(mContext){
                @Override
                public void onResponseSuccess(TaskDetail2 taskDetail2) {
                    finishText(editText, sb, index + 1, taskDetailList);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgressDialog();
                }
            });
        } else {
            hideProgressDialog();
            // The whole field is replaced, not appended to, once every task has been visited.
            editText.setText(sb.toString());
        }
    }

    /**
     * Opens the attachment with an intent picked from the file's extension and absolute path.
     */
    private void showAppend(File file) {
        startActivity(Show.getTypeIntent(mContext, FileUtil1.getFileExtension(file.getName()), file.getAbsolutePath()));
    }

    /**
     * Accepts any MIME type that can be opened as a stream; if no app can handle the chooser, a
     * toast is shown instead.
     */
    private void addAppend() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.please_select)), REQUEST_APPEND);
            overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
        } catch (ActivityNotFoundException ex) {
            showToast(getString(R.string.pan_no_resm), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a cancelled pick falls straight through to the base class.
        if (requestCode == REQUEST_APPEND && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = null;
            // On KITKAT and later the chosen Uri is resolved with getPath4, otherwise with
            // getPath.
            boolean above19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
            if (above19) {
                path = FragmentPanSecond.getPath4(mContext, uri);
            } else {
                path = FragmentPanSecond.getPath(mContext, uri);
            }
            // The file is accepted only if its lowercased extension is supported and its size is
            // above 0 and at most 52428800 bytes, which is 50 × 1024 × 1024.
            if (MyConstants.typeSupport(FileUtil1.getFileExtension(path).toLowerCase())) {
                if (FileUtil1.getFileSize(path) > 52428800) {
                    showToast(getString(R.string.pan_file_size50),2);
                } else if (FileUtil1.getFileSize(path) <= 0) {
                    showToast(getString(R.string.pan_file_empty),2);
                } else {
                    // Added to the adapter and to mAppendList in the same order so that positions
                    // keep matching.
                    mAppendAdapter.addItem(new File(path));
                    mAppendList.add(new File(path));
                }
            } else {
                showToast(getString(R.string.pan_file_type_retry),2);
            }
        }
        // Called for every result so the base class still handles its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
