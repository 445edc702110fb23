/*
 * Screen for creating or editing a team performance goal that is split into team sub-goals in
 * layout1 and individual sub-goals in layout2, each shown as a WgItem row. Every row takes a local
 * id from the shared counter count, and each picker is started with that id plus one of the pre
 * offsets, so onActivityResult can decode the request code and update the right row. onCreate sets
 * up the labels and the type selector and, when editing, rebuilds rows from mubiaoDetail; onClick2
 * starts the department or contact picker, whose results become rows through addItemTeam or
 * addItemGeren. publish checks the rows and sends either an update with the deleted ids or a new
 * goal, then opens the sync screen or closes. refreshCheck runs after every row change to gate the
 * sync switch.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.model.performance.mubiao.PerSync;
import com.lorsano.mworking.model.performance.mubiao.PickDepartmentActivity;

import java.util.ArrayList;
import java.util.List;

import library.util.DialogUtil;
import library.util.LogUtil;

import mvp.model.bean.chat.User;
import mvp.model.bean.performance.PersonMubiao;
import mvp.model.bean.user.DepartmentInfo;
import mvp.usecase.domain.performance.AddPerfGoalU;
import mvp.usecase.domain.performance.SetPerfGoalU;
import mvp.usecase.net.BSubscriber3;

public class PTeamE extends PerEditBase {

    /**
     * Next local id to hand out; it starts at 1, and each row added to either list takes the
     * current value before it is incremented, so ids stay unique across both lists for the life of
     * the screen.
     */
    int count = 1;

    /**
     * Request-code offsets: a row's local id is added to one of these so a picker result can be
     * traced back to its row, e.g. local id 5 gives 15 for a new row's description and 4005 for a
     * loaded row's responsible person; pre2 and pre3 used alone start the person and department
     * pickers.
     */
    final int pre = 10;// desc
    final int pre2 = 1000;//fuze
    final int pre3 = 2000;//add ziduimubiao by team
    final int pre4 = 3000;//desc2
    final int pre5 = 4000;//fuze2

    /**
     * pgids of rows loaded from mubiaoDetail that the user deleted; in edit mode publish passes
     * this list through setRmv.
     */
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (edit) {
            setActionbarTitle(getString(R.string.per_title_edit_team));
        } else {
            setActionbarTitle(getString(R.string.per_title_add_team));
        }

        dpt_layout.setVisibility(View.VISIBLE);
        dpt_line.setVisibility(View.VISIBLE);
        da_layout.setVisibility(View.VISIBLE);
        etName.setHint(getString(R.string.per_add_team_hint));
        // Each split label is the title in 12dp text3 color followed by the tip in 10dp text9
        // color; the boundary is the title length, so a four-character title gives spans 0–4 and
        // 4–end.
        String s1 = getString(R.string.per_add_chaijie_team);
        String s2 = getString(R.string.per_add_chaijie_team_tips);
        SpannableString s = new SpannableString(s1 + s2);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text3)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(12, true), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text9)), s1.length(), (s1 + s2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(10, true), s1.length(), (s1 + s2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(s);

        String s11 = getString(R.string.per_add_chaijie_geren);
        String s21 = getString(R.string.per_add_chaijie_geren_tips);
        SpannableString ss = new SpannableString(s11 + s21);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text3)), 0, s11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(12, true), 0, s11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text9)), s11.length(), (s11 + s21).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(10, true), s11.length(), (s11 + s21).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv2.setText(ss);

        // Keeps the goal type in step with the radio choice: type 1 hides the amount field, types
        // 2 and 3 show it with their own label, and the type is then pushed to every existing row
        // in both lists so their fields match the goal.
        rg_type.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.type1) {
                type = 1;
                moneyLayout.setVisibility(View.GONE);
                moneyLine.setVisibility(View.GONE);
            } else if (id == R.id.type2) {
                type = 2;
                moneyLayout.setVisibility(View.VISIBLE);
                moneyLine.setVisibility(View.VISIBLE);
                tvMoney.setText(R.string.per_add_type2);
            } else if (id == R.id.type3) {
                type = 3;
                moneyLayout.setVisibility(View.VISIBLE);
                moneyLine.setVisibility(View.VISIBLE);
                tvMoney.setText(R.string.per_add_type3);
            }

            for (int i = 0; i < layout1.getChildCount(); i++) {
                WgItem item = (WgItem) layout1.getChildAt(i);
                item.setType(type);
            }

            for (int i = 0; i < layout2.getChildCount(); i++) {
                WgItem item = (WgItem) layout2.getChildAt(i);
                item.setType(type);
            }
        });

        initEdit();

        // Rebuilds rows from the loaded goal: teams into layout1, individuals into layout2, each
        // taking the next local id.
        if (edit && mubiaoDetail != null) {
            etDpt.setText(mubiaoDetail.getDptname());
            tmpDpt = mubiaoDetail.getDpt();
            List<PersonMubiao> teamList = mubiaoDetail.getTeam();
            for (int i = 0; i < teamList.size(); i++) {
                // Captured copy of count, so the listeners below keep this row's id after count
                // moves on.
                int count1 = count;
                final WgItem wgItem = new WgItem(mContext, false);
                final PersonMubiao mubiao = teamList.get(i);
                mubiao.setLocalId(count1);
                wgItem.setData(mubiao);
                // Loaded rows use the pre5 and pre4 offsets, while rows added on this screen use
                // pre2 and pre; onActivityResult decodes both.
                wgItem.setFuzeListener(view -> startActivityForResult(PickContactsActivity.getIntent(mContext, "选择负责人", true), count1 + pre5));
                wgItem.setDescListener(view -> startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", mubiao.getDesc()), count1 + pre4));
                wgItem.setDeletedListener(view -> DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                    // Only rows loaded from the server record their pgid here; publish later sends
                    // this list as the removal list.
                    stringList.add(mubiao.getPgid() + "");
                    layout1.removeView(wgItem);
                    refreshCheck();
                }));
                // Copying rebuilds a User from the row's current data and the department from the
                // loaded sub-goal, then inserts a copy just above this row; Integer.parseInt
                // throws NumberFormatException if the stored department is not numeric.
                wgItem.setCopyListener(view -> {
                    User myUser = new User();
                    PersonMubiao sourceMubiao = wgItem.getData();
                    myUser.setAvatar(sourceMubiao.getHeadUrl());
                    myUser.setNick2(sourceMubiao.getName());
                    myUser.setUsername2(sourceMubiao.getEid());
                    myUser.setDepartment(sourceMubiao.getUserDpt());
                    myUser.setRole(sourceMubiao.getRole());
                    DepartmentInfo departmentInfo = new DepartmentInfo();
                    departmentInfo.setDptval(Integer.parseInt(mubiao.getDpt()));
                    departmentInfo.setName(mubiao.getDptName());
                    addItemTeam(myUser, departmentInfo, true, wgItem);
                });
                layout1.addView(wgItem);
                count++;
            }

            List<PersonMubiao> personList = mubiaoDetail.getPerson();
            for (int i = 0; i < personList.size(); i++) {
                int count1 = count;
                // Individual rows are built like team rows but with the person flag and no
                // responsible-person picker.
                final WgItem wgItem = new WgItem(mContext, true);
                final PersonMubiao mubiao = personList.get(i);
                mubiao.setLocalId(count1);
                wgItem.setData(mubiao);
                wgItem.setDescListener(view -> startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", mubiao.getDesc()), count1 + pre4));
                wgItem.setDeletedListener(view -> DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
                    stringList.add(mubiao.getPgid() + "");
                    layout2.removeView(wgItem);
                    refreshCheck();
                }));
                // Unlike the team copy, the identity here is read from the loaded sub-goal rather
                // than from the row's current data.
                wgItem.setCopyListener(view -> {
                    User myUser = new User();
                    myUser.setAvatar(mubiao.getHeadUrl());
                    myUser.setNick2(mubiao.getName());
                    myUser.setUsername2(mubiao.getEid());
                    myUser.setDepartment(mubiao.getUserDpt());
                    myUser.setRole(mubiao.getRole());
                    addItemGeren(myUser, true, wgItem);
                });
                layout2.addView(wgItem);
                count++;
            }
        }
        // Run after the rebuild so the sync switch reflects whether any rows were loaded.
        refreshCheck();
    }

    /**
     * The sync switch is enabled only while switchEnable is set and at least one row exists in
     * either list; with no rows it is also switched off and a tap on the sync row shows a toast,
     * and once rows exist that listener is replaced by one that does nothing.
     */
    private void refreshCheck() {
        if(!switchEnable){
            switch_repeat.setEnabled(false);
        }else {
            if (layout1.getChildCount() <= 0 && layout2.getChildCount() <= 0) {
                switch_repeat.setEnabled(false);
                switch_repeat.setOn(false);
                sync_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PTeamE.this.showToast("需要先拆解子目标，才能同步到工作管理", 1);
                    }
                });
            } else {
                switch_repeat.setEnabled(true);
                sync_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    @Override
    protected boolean publish(boolean publish) {
        if (super.publish(publish)) {
            String dpt = etDpt.getText().toString();
            if (!TextUtils.isEmpty(dpt)) {
                for (int i = 0; i < layout1.getChildCount(); i++) {
                    WgItem item = (WgItem) layout1.getChildAt(i);
                    if (!item.check()) {
                        return false;
                    }
                }

                for (int i = 0; i < layout2.getChildCount(); i++) {
                    WgItem item = (WgItem) layout2.getChildAt(i);
                    if (!item.check()) {
                        return false;
                    }
                }

                // 1 publishes the goal, 2 only saves it.
                int pub;
                if (publish) {
                    pub = 1;
                } else {
                    pub = 2;
                }

                if (edit) {
                    // Dates are sent in seconds, e.g. 90,000 ms becomes 90.
                    SetPerfGoalU addPerfGoalU = new SetPerfGoalU(mubiaoDetail.getPgid(), etName.getText().toString(), beginDate.getTime() / 1000, endDate.getTime() / 1000, type, etDesc.getText().toString(), pub);
                    addPerfGoalU.setDpt("" + tmpDpt);

                    if (type == 2 || type == 3) {
                        // Thousands separators are stripped, so "1,250,000" is sent as "1250000";
                        // type 1 sends no value.
                        addPerfGoalU.setValue(etMoney.getText().toString().replace(",", ""));
                    }
                    addPerfGoalU.setRmv(stringList);
                    // Rows are sent in on-screen order, taking each WgItem's current data.
                    List<PersonMubiao> teamList = new ArrayList<>();
                    List<PersonMubiao> personList = new ArrayList<>();

                    for (int i = 0; i < layout1.getChildCount(); i++) {
                        WgItem item = (WgItem) layout1.getChildAt(i);
                        teamList.add(item.getData());
                    }

                    for (int i = 0; i < layout2.getChildCount(); i++) {
                        WgItem item = (WgItem) layout2.getChildAt(i);
                        personList.add(item.getData());
                    }

                    addPerfGoalU.setTeam(teamList);
                    addPerfGoalU.setPerson(personList);

                    showProgressDialog();

                    addPerfGoalU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            hideProgressDialog();
                            showToast(publish ? getString(R.string.per_pub_success) : getString(R.string.per_save_success), 1);
                            // The sync screen opens only when sync was chosen, rows exist to
                            // enable the switch, and the goal is being published rather than
                            // saved; its request code 9000 closes this screen on return. Otherwise
                            // the screen closes with RESULT_OK after one second, leaving the toast
                            // visible.
                            if (syncCheck && switch_repeat.isEnabled() && publish) {
                                startActivityForResult(PerSync.getIntent(mContext, mubiaoDetail.getPgid(), false), 9000);
                            } else {
                                new Handler().postDelayed(() -> {
                                    setResult(RESULT_OK);
                                    finish();
                                }, 1000);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            hideProgressDialog();
                            super.onCompleted();
                        }
                    });
                } else {
                    // Create path mirrors the edit path but sends no removal list.
                    AddPerfGoalU addPerfGoalU = new AddPerfGoalU(1, etName.getText().toString(), beginDate.getTime() / 1000, endDate.getTime() / 1000, type, etDesc.getText().toString(), pub);
                    addPerfGoalU.setDpt(tmpDpt);
                    if (type == 2 || type == 3) {
                        addPerfGoalU.setValue(etMoney.getText().toString().replace(",", ""));
                    }
                    List<PersonMubiao> teamList = new ArrayList<>();
                    List<PersonMubiao> personList = new ArrayList<>();

                    for (int i = 0; i < layout1.getChildCount(); i++) {
                        WgItem item = (WgItem) layout1.getChildAt(i);
                        teamList.add(item.getData());
                    }

                    for (int i = 0; i < layout2.getChildCount(); i++) {
                        WgItem item = (WgItem) layout2.getChildAt(i);
                        personList.add(item.getData());
                    }

                    addPerfGoalU.setTeam(teamList);
                    addPerfGoalU.setPerson(personList);

                    showProgressDialog();

                    addPerfGoalU.execute(new BaseSubscriber<AddPerfGoalU.Response>(mContext) {
                        @Override
                        public void onResponseSuccess(AddPerfGoalU.Response data) {
                            hideProgressDialog();
                            showToast(publish ? getString(R.string.per_pub_success) : getString(R.string.per_save_success), 1);
                            if (syncCheck && switch_repeat.isEnabled() && publish) {
                                // The sync screen gets the new goal's id from the response, since
                                // no mubiaoDetail exists when creating.
                                startActivityForResult(PerSync.getIntent(mContext, data.getPdid(), false), 9000);
                            } else {
                                new Handler().postDelayed(() -> {
                                    setResult(RESULT_OK);
                                    finish();
                                }, 1000);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            hideProgressDialog();
                            super.onCompleted();
                        }
                    });
                }
            } else {
                // No department chosen: nothing is sent and a hint is shown.
                showToast(getString(R.string.per_add_post_hint), 1);
            }
        }
        return false;
    }

    @OnClick({R.id.geren_chaijie, R.id.team_chaijie})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.team_chaijie:
                startActivityForResult(new Intent(mContext, PickDepartmentActivity.class).putExtra("ACT_START_TYPE", false).putExtra("CURRENT_DPT", false), pre3);
                break;
            case R.id.geren_chaijie:
                startActivityForResult(PickContactsActivity.getIntent(mContext, "选择人员", true), pre2);
                break;
        }
    }

    /**
     * Builds a team sub-goal row from the picked user and department, or, with copy set, from the
     * row copyFrom, and inserts it into layout1.
     */
    private void addItemTeam(User user, DepartmentInfo dptInfo, boolean copy, WgItem copyFrom) {
        int count1 = count;
        final WgItem wgItem = new WgItem(this, false);
        boolean failed = false;

        PersonMubiao testData = new PersonMubiao();
        // Any exception while reading the user, such as a null user, leaves the remaining fields
        // unset and marks failed, so a copy can fall back to the source row's identity.
        try {
            testData.setUserDpt(user.getDepartment() == null ? mContext.getString(R.string.zan_wu) : user.getDepartment().getName());
            testData.setRole(user.getRoleName());
            testData.setName(user.getNick());
            testData.setEid(user.getUsername());
            testData.setHeadUrl(user.getAvatar());
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }
        // Begin and end are stored in seconds, or 0 when no goal date has been picked yet.
        if (beginDate == null) {
            testData.setBegin(0L);
        } else {
            testData.setBegin(beginDate.getTime() / 1000);
        }
        if (endDate == null) {
            testData.setEnd(0L);
        } else {
            testData.setEnd(endDate.getTime() / 1000);
        }

        // A copy takes title, description and dates from the source row, and the value only for
        // categories 2 and 3, which carry an amount. For identity, edit mode uses the picked user
        // unless reading it failed; create mode always uses the source row's identity.
        if (copy) {
            PersonMubiao tmp = copyFrom.getData();
            testData.setTitle(tmp.getTitle());
            int category = tmp.getCategory();
            testData.setCategory(category);
            if (category == 2 || category == 3) {
                testData.setValue(tmp.getValue());
            }
            testData.setDesc(tmp.getDesc());
            testData.setBegin(copyFrom.getData().getBegin() / 1000);
            testData.setEnd(copyFrom.getData().getEnd() / 1000);
            if (edit) {
                if (failed) {
                    testData.setUserDpt(copyFrom.getData().getUserDpt());
                    testData.setRole(copyFrom.getData().getRole());
                    testData.setName(copyFrom.getData().getName());
                    testData.setEid(copyFrom.getData().getEid());
                    testData.setHeadUrl(copyFrom.getData().getHeadUrl());
                } else {
                    testData.setName(user.getNick());
                    testData.setEid(user.getUsername());
                    testData.setHeadUrl(user.getAvatar());
                    testData.setRole(user.getRoleName());
                    testData.setUserDpt(user.getDepartment() == null ? mContext.getString(R.string.zan_wu) : user.getDepartment().getName());
                }
            } else {
                testData.setUserDpt(copyFrom.getData().getUserDpt());
                testData.setRole(copyFrom.getData().getRole());
                testData.setName(copyFrom.getData().getName());
                testData.setEid(copyFrom.getData().getEid());
                testData.setHeadUrl(copyFrom.getData().getHeadUrl());
            }
        }

        testData.setLocalId(count1);
        // The category always ends as the screen's current type, replacing any category copied
        // above.
        testData.setCategory(type);
        testData.setDptName(dptInfo.getName());
        testData.setDpt("" + dptInfo.getDptval());
        // New rows use the pre2 and pre offsets; the description editor opens with the row's
        // current text.
        wgItem.setFuzeListener(view -> startActivityForResult(PickContactsActivity.getIntent(mContext, "选择负责人", true), count1 + pre2));
        wgItem.setDescListener(view -> startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", wgItem.getDesc()), count1 + pre));
        // Deleting a row added on this screen records no pgid, unlike rows loaded for editing.
        wgItem.setDeletedListener(view -> DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
            layout1.removeView(wgItem);
            refreshCheck();
        }));
        // Both branches copy again with this row as the source; the first rebuilds the user from
        // copyFrom, the row this one was copied from, the second from this row's own data.
        wgItem.setCopyListener(view -> {
            if (copy) {
                User myUser = new User();
                PersonMubiao sourceMubiao = copyFrom.getData();
                myUser.setAvatar(sourceMubiao.getHeadUrl());
                myUser.setNick2(sourceMubiao.getName());
                myUser.setUsername2(sourceMubiao.getEid());
                myUser.setDepartment(sourceMubiao.getUserDpt());
                myUser.setRole(sourceMubiao.getRole());
                addItemTeam(myUser, dptInfo, true, wgItem);
            } else {
                User myUser = new User();
                PersonMubiao sourceMubiao = wgItem.getData();
                myUser.setAvatar(sourceMubiao.getHeadUrl());
                myUser.setNick2(sourceMubiao.getName());
                myUser.setUsername2(sourceMubiao.getEid());
                myUser.setDepartment(sourceMubiao.getUserDpt());
                myUser.setRole(sourceMubiao.getRole());
                addItemTeam(myUser, dptInfo, true, wgItem);
            }
        });
        wgItem.setData(testData);
        // New rows go to the top; copies go to the source's index, which puts them just above it,
        // e.g. a source at index 2 moves to 3 and the copy takes 2.
        if (!copy) {
            layout1.addView(wgItem, 0);
        } else {
            int index = layout1.indexOfChild(copyFrom);
            layout1.addView(wgItem, index);
        }

        // Incremented only after insertion, since count1 already holds this row's id.
        count++;
        refreshCheck();
    }

    /**
     * Builds an individual sub-goal row in layout2 like addItemTeam, but with no department or
     * responsible person. Name and id are read outside the try, so a null user fails here rather
     * than setting failed.
     */
    private void addItemGeren(User user, boolean copy, WgItem copyFrom) {
        int count1 = count;
        final WgItem wgItem = new WgItem(this, true);
        PersonMubiao testData = new PersonMubiao();
        testData.setName(user.getNick());
        testData.setEid(user.getUsername());

        boolean failed = false;

        try {
            testData.setUserDpt(user.getDepartment() == null ? mContext.getString(R.string.zan_wu) : user.getDepartment().getName());
            testData.setRole(user.getRoleName());
        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        }

        if (beginDate == null) {
            testData.setBegin(0L);
        } else {
            testData.setBegin(beginDate.getTime() / 1000);
        }
        if (endDate == null) {
            testData.setEnd(0L);
        } else {
            testData.setEnd(endDate.getTime() / 1000);
        }

        if (copy) {
            PersonMubiao tmp = copyFrom.getData();
            testData.setTitle(tmp.getTitle());
            int category = tmp.getCategory();
            testData.setCategory(category);
            if (category == 2 || category == 3) {
                testData.setValue(tmp.getValue());
            }
            testData.setDesc(tmp.getDesc());
            testData.setBegin(copyFrom.getData().getBegin() / 1000);
            testData.setEnd(copyFrom.getData().getEnd() / 1000);
            // On a copy in edit mode, department and role come from getDepartment2 and getRole2
            // when the normal getters failed; in create mode they stay as read above.
            if (edit) {
                if (failed) {
                    testData.setUserDpt(user.getDepartment2());
                    testData.setRole(user.getRole2());
                } else {
                    testData.setUserDpt(user.getDepartment() == null ? mContext.getString(R.string.zan_wu) : user.getDepartment().getName());
                    testData.setRole(user.getRoleName());
                }
            }
        }

        // The avatar always comes from the user, even for a copy.
        testData.setHeadUrl(user.getAvatar());
        testData.setLocalId(count1);
        testData.setCategory(type);
        wgItem.setDescListener(view -> startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", wgItem.getDesc()), count1 + pre));

        wgItem.setDeletedListener(view -> DialogUtil.d(mContext, getString(R.string.confirm_delete), false, 0, 0, () -> {
            layout2.removeView(wgItem);
            refreshCheck();
        }));

        // Copies reuse the same user object and are inserted above this row.
        wgItem.setCopyListener(view -> {
            addItemGeren(user, true, wgItem);
        });

        wgItem.setData(testData);
        if (!copy) {
            layout2.addView(wgItem, 0);
        } else {
            int index = layout2.indexOfChild(copyFrom);
            layout2.addView(wgItem, index);
        }

        count++;
        refreshCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9000 is the sync screen; whatever it returns, this screen closes with RESULT_OK.
        if (requestCode == 9000) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == pre2 && resultCode == RESULT_OK && data != null) {
            List<User> users = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
            if (users != null && users.size() > 0) {
                User user = users.get(0);
                addItemGeren(user, false, null);
            }
        } else if (requestCode == pre3 && resultCode == RESULT_OK && data != null) {
            DepartmentInfo dptInfo = data.getParcelableExtra("PICK_KEY_DPT");
            User user = data.getParcelableExtra("PICK_KEY_USER");
            addItemTeam(user, dptInfo, false, null);
        } else if (requestCode > pre5 && resultCode == RESULT_OK && data != null) {
            int localId = requestCode - pre5;
            LogUtil.l(layout1.getChildCount());
            for (int i = 0; i < layout1.getChildCount(); i++) {
                WgItem item = (WgItem) layout1.getChildAt(i);
                if (item.getLocalId() == localId) {
                    List<User> users = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
                    if (users != null && users.size() > 0) {
                        User user = users.get(0);
                        item.setFuze(user);
                    }
                    break;
                }
            }
        } else if (requestCode > pre4 && resultCode == RESULT_OK && data != null) {
            int localId = requestCode - pre4;

            LogUtil.l(layout1.getChildCount());

            for (int i = 0; i < layout1.getChildCount(); i++) {
                WgItem item = (WgItem) layout1.getChildAt(i);
                if (item.getLocalId() == localId) {
                    item.setDesc(data.getStringExtra("data"));
                    break;
                }
            }

            for (int i = 0; i < layout2.getChildCount(); i++) {
                WgItem item = (WgItem) layout2.getChildAt(i);
                if (item.getLocalId() == localId) {
                    item.setDesc(data.getStringExtra("data"));
                    break;
                }
            }

        } else if (requestCode > pre2 && resultCode == RESULT_OK && data != null) {
            int localId = requestCode - pre2;
            for (int i = 0; i < layout1.getChildCount(); i++) {
                WgItem item = (WgItem) layout1.getChildAt(i);
                if (item.getLocalId() == localId) {
                    List<User> users = data.getParcelableArrayListExtra("CONTACT_LIST_KEY");
                    if (users != null && users.size() > 0) {
                        User user = users.get(0);
                        item.setFuze(user);
                    }
                }
            }
        } else if (requestCode > pre && resultCode == RESULT_OK && data != null) {
            int localId = requestCode - pre;

            LogUtil.l(layout1.getChildCount());

            for (int i = 0; i < layout1.getChildCount(); i++) {
                WgItem item = (WgItem) layout1.getChildAt(i);
                if (item.getLocalId() == localId) {
                    item.setDesc(data.getStringExtra("data"));
                    break;
                }
            }

            for (int i = 0; i < layout2.getChildCount(); i++) {
                WgItem item = (WgItem) layout2.getChildAt(i);
                if (item.getLocalId() == localId) {
                    item.setDesc(data.getStringExtra("data"));
                    break;
                }
            }
        }
    }
}
