/*
 * Shows a task's progress notes as a timeline grouped by day. onCreate reads the "nid" extra,
 * attaches a TimeLineAdapter to the still-empty mData, and requests the notes through PrgNoteU
 * when nid is non-empty. On success, pretreatmentData fills mData, notifies the adapter, and
 * switches between the list and the empty-result view.
 */
package com.lorsano.mworking.model.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.task.TaskPrgogress;
import mvp.usecase.domain.task.PrgNoteU;

public class TaskProgress extends BaseBackActionBar {

    private LinearLayout noneResultView;

    private ListView taskLineLv;

    private TimeLineAdapter timeLineAdapter;

    private ArrayList<TaskPrgogress> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_taskp);
        taskLineLv = (ListView) findViewById(R.id.lv_task_line);
        noneResultView = (LinearLayout) findViewById(R.id.none_result_view);

        setActionbarTitle(getString(R.string.task_jindu));

        // With an empty or missing nid, no request is made and neither view's visibility is
        // changed here.
        String nid = getIntent().getStringExtra("nid");
        mData = new ArrayList<>();
        timeLineAdapter = new TimeLineAdapter(mContext, mData);
        taskLineLv.setAdapter(timeLineAdapter);


        if (!TextUtils.isEmpty(nid)) {
            new PrgNoteU(nid).execute(new BaseSubscriber<List<TaskPrgogress>>(mContext) {

                @Override
                public void onResponseSuccess(List<TaskPrgogress> data) {
                    pretreatmentData(data);
                }
            });

        }
    }

    /**
     * Reverses data in place, which also changes the caller's list. Type alternates 1, 2 by index
     * in data, not in mData. A type 0 header goes before each note whose day differs from the last
     * header's: notes dated D, D, E become header D, note(1), note(2), header E, note(1).
     */
    private void pretreatmentData(List<TaskPrgogress> data) {
        if (data != null && data.size() > 0) {
            Collections.reverse(data);
            long currentMil = -1;
            TaskPrgogress taskPrgogress;
            for (int i = 0; i < data.size(); i++) {
                taskPrgogress = data.get(i);
                taskPrgogress.setType(i % 2 == 0 ? 1 : 2);
                if (!TimeUtil.isSameDayOfMillis(currentMil, taskPrgogress.getTs())) {
                    currentMil = taskPrgogress.getTs();

                    TaskPrgogress t = new TaskPrgogress();
                    t.setType(0);// type = 0 标识年月日

                    // The header's ts is the note's ts divided by 1000, so 1500000000000 becomes
                    // 1500000000, while the notes keep theirs unchanged.
                    t.setTs(currentMil / 1000);
                    // mData is appended to without clearing, so a second successful response adds
                    // to the existing timeline.
                    mData.add(t);
                }
                mData.add(taskPrgogress);
            }
            timeLineAdapter.notifyDataSetChanged();
            taskLineLv.setVisibility(View.VISIBLE);
            noneResultView.setVisibility(View.GONE);
        } else {
            noneResultView.setVisibility(View.VISIBLE);
            taskLineLv.setVisibility(View.GONE);
        }
    }
}
