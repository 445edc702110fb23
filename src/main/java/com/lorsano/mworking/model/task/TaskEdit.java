/*
 * Hosts a TaskNew fragment for adding or editing a task. When the intent carries no "notebody"
 * TaskDetail2 it runs in add mode, which sets the title and the right button's text. That button
 * calls taskNew.save(), a later intent's "select" value is passed to taskNew.setData, and back
 * presses go to the fragment first.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import library.widget.RippleView;

import mvp.model.bean.task.TaskDetail2;

/**
 * TaskEdit 任务编辑界面
 */
public class TaskEdit extends BaseBackActionBar {

    TaskNew taskNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TaskDetail2 taskDetail = getIntent().getParcelableExtra("notebody");

        boolean add = taskDetail == null;
        String this_nid = getIntent().getStringExtra("nid");

        setActionbarTitle( add ? getString(R.string.task_add_task) : getString(R.string.task_edit_task));
        setContentView(R.layout.base_container);
        taskNew = TaskNew.newInstance(taskDetail,add,this_nid);
        RippleView v2 = getDefaultTextView(mContext, add ? R.string.finish : R.string.save);
        addTitleRightView(v2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskNew.save();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container,taskNew).commit();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest extras.
        this.setIntent(intent);
        int x = intent.getIntExtra("select",0);
        if(taskNew != null){
            taskNew.setData(x);
        }

    }

    @Override
    public void onBackPressed() {
        // The activity handles back itself only when the fragment returns false. taskNew is
        // assigned in onCreate, before any back press can arrive.
        if(!taskNew.onBackPressed()){
            super.onBackPressed();
        }

    }
}
