/*
 * Screen for filing an attendance request for one time slot. It shows the time from the launching
 * intent, collects a reason and approvers picked through the contact picker, and sends them with
 * KQRepairU. The member adapter keeps a placeholder "add" entry at position 0, so chosen users sit
 * at positions 1 and up, and the loops and counts skip that slot. On success a dialog confirms,
 * and confirming it returns RESULT_OK to the caller.
 */
package com.lorsano.mworking.model.attend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.meet.MeetingAddMemberAdapter;
import com.lorsano.mworking.widget.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import library.util.LogUtil;

import mvp.model.bean.chat.User;
import mvp.usecase.domain.attend.KQRepairU;

public class AttendBuqian extends BaseBackActionBar {
    private static final int REQUEST_INVITE = 8;
    @Bind(R.id.time_bs)
    TextView timeBs;
    @Bind(R.id.comment)
    EditText comment;
    @Bind(R.id.member_count)
    TextView memberCount;
    @Bind(R.id.member_list)
    RecyclerView memberList;
    MeetingAddMemberAdapter memberAdapter;
    /**
     * Held in milliseconds after converting the seconds string passed in, and divided back to
     * seconds for the request.
     */
    long time;
    /**
     * Passed unchanged from the intent extra "type" to the request.
     */
    String type;
    SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_shenqing2);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.attend_title_buqian));
        memberList.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Taps on ordinary member cells do nothing; adding goes through the first-item listener
        // below.
        memberAdapter = new MeetingAddMemberAdapter(mContext, v -> {
        });
        memberAdapter.setClearV(true);
        memberAdapter.setDeleteListener(v -> {
            // Each delete button is tagged with the member's id, which is used to find its adapter
            // position.
            String eid = (String) v.getTag();
            int p = memberAdapter.getItemPosByAid(eid);
            LogUtil.l(p);
            memberAdapter.remove(p);
            // Subtracts the placeholder, so removing one of three members leaves 3 items and shows
            // " 2".
            memberCount.setText(" " + (memberAdapter.getItemCount() - 1));
        });

        memberAdapter.setmOnFirstClickListener(v -> {
            // Passes the currently chosen usernames to the picker, starting at 1 to skip the
            // placeholder.
            ArrayList<String> l = new ArrayList<String>();
            for (int i = 1; i < memberAdapter.getItemCount(); i++) {
                User user = memberAdapter.getItem(i);
                l.add(user.getUsername());
            }
            Intent intent = GroupPickContactsActivity.getIntent(mContext, l, true);
            startActivityForResult(intent, REQUEST_INVITE);
        });
        memberList.setAdapter(memberAdapter);
        // Seeds the placeholder entry that the adapter shows as the add cell.
        List<User> list = new ArrayList<>();
        User meeting1 = new User();
        meeting1.setNick2(getString(R.string.attend_add));
        list.add(meeting1);
        memberAdapter.setList(list);

        // The intent must carry "time" as a decimal string of seconds, because a missing or
        // non-numeric value makes parseLong throw. For example, "90" becomes 90000 ms here and
        // goes back as 90 in the request.
        time = Long.parseLong(getIntent().getStringExtra("time"))*1000;
        type = getIntent().getStringExtra("type");
        timeBs.setText(dateFormats.format(time));

    }

    @OnClick(R.id.request)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request:
                String title = comment.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast(getString(R.string.attend_request_liyou), 1);
                    return;
                }
                // Length is counted after trimming, and both 10 and 140 characters are accepted.
                if (title.length() < 10 || title.length() > 140) {
                    showToast(getString(R.string.zishu_between_10_140), 1);
                    return;
                }
                // Fewer than two items means only the placeholder is present and no approver has
                // been chosen.
                if (memberAdapter.getItemCount() < 2) {
                    showToast(getString(R.string.attend_request_shenpi), 1);
                    return;
                }
                List<String> l = new ArrayList<String>();
                for (int i = 1; i < memberAdapter.getItemCount(); i++) {
                    User user = memberAdapter.getItem(i);
                    l.add(user.getUsername());
                }
                String[] arr = l.toArray(new String[l.size()]);
                showProgressDialog();
                // The progress dialog shown above is hidden in this subscriber's onCompleted.
                new KQRepairU(type, time/1000, title, arr).execute(new BaseSubscriber<Object>(mContext) {
                    @Override
                    public void onResponseSuccess(Object data) {
                        CommonDialog commonDialog = new CommonDialog(mContext, true);
                        commonDialog.setConfirm2(getString(R.string.iknow));
                        commonDialog.setContent2(getString(R.string.attend_request_success));
                        commonDialog.setTitle2Visiable(View.GONE);
                        // The screen closes with RESULT_OK only after the user confirms this
                        // dialog.
                        commonDialog.setOnConfirmListener(() -> {
                            setResult(RESULT_OK);
                            finish();
                        });
                        commonDialog.show();
                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK) {
            // The list is rebuilt from the placeholder plus the picker's "newmembers", so the
            // picked set replaces earlier choices rather than being appended to them.
            List<User> list = new ArrayList<>();
            User meeting1 = new User();
            meeting1.setNick2(getString(R.string.attend_add));
            list.add(meeting1);
            memberAdapter.setList(list);
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");
            memberAdapter.addList(list2);
            memberCount.setText(" " + (memberAdapter.getItemCount() - 1));
        }
        // Runs the base handler for every result, including the invite result handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
