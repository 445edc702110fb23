/*
 * Provides the shared form logic for creating or editing a goal: name, type, money amount, begin
 * and end dates, department, description and a sync switch. onCreate installs the listeners and
 * reads the "edit" flag and the MubiaoDetail extra; initEdit then fills the form from that detail
 * and may lock fields. Clicks reach onClick through the view binder and open date pickers or child
 * activities, whose results come back in onActivityResult. publish is the validation step that
 * subclasses build on, and addComma formats the money field with thousands separators, sharing the
 * static touzi_ed_values22 with the money watcher.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.model.performance.mubiao.PickDepartmentActivity;
import com.lorsano.mworking.test.TimeE;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

import library.other.OnButtonClick;
import library.util.DeviceUtil;
import library.util.DialogUtil;
import library.widget.ShSwitchView;

import mvp.model.bean.performance.MubiaoDetail;
import mvp.model.bean.user.DepartmentInfo;

public abstract class PerEditBase extends PerBase {

    public static final int r_desc = 3;
    public static final int r_dpt = 4;
    /**
     * Static, so it is shared by every instance; addComma overwrites it with the comma-stripped
     * money text, and the money watcher compares against it to avoid reformatting its own edits.
     */
    public static String touzi_ed_values22 = "";
    /**
     * Holds the checked radio type (1, 2 or 3); type 1 hides the money row and is the only type
     * for which publish skips the money check.
     */
    int type = 1;
    /**
     * editBufen locks most fields when creator and executor differ; switchEnable becomes false
     * once a loaded detail is already synced; syncCheck mirrors the switch state.
     */
    boolean editBufen = false, edit = false, switchEnable = true, syncCheck = false;
    MubiaoDetail mubiaoDetail;
    /**
     * Department value taken from the department picker result; it stays 0 until one is picked.
     */
    int tmpDpt;
    /**
     * Both stay null until picked or loaded by initEdit; publish rejects the form while either is
     * null.
     */
    Date beginDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Type 1 hides the money row; types 2 and 3 show it and set a different label on
                // it.
                if (i == R.id.type1) {
                    type = 1;
                    moneyLayout.setVisibility(View.GONE);
                    moneyLine.setVisibility(View.GONE);
                } else if (i == R.id.type2) {
                    type = 2;
                    moneyLayout.setVisibility(View.VISIBLE);
                    moneyLine.setVisibility(View.VISIBLE);
                    tvMoney.setText(R.string.per_add_type2);
                } else if (i == R.id.type3) {
                    type = 3;
                    moneyLayout.setVisibility(View.VISIBLE);
                    moneyLine.setVisibility(View.VISIBLE);
                    tvMoney.setText(R.string.per_add_type3);
                }
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Loop guard: addComma records the stripped current text in touzi_ed_values22
                // before setText fires this watcher again, so on the nested call the stripped text
                // matches and no further setText happens. Typing "12345" yields "12,345" with the
                // cursor at the end.
                String after = etMoney.getText().toString().trim().replaceAll(",", "");
                if (!touzi_ed_values22.equals(after)) {
                    etMoney.setText(addComma(after, etMoney));
                    etMoney.setSelection(addComma(after, etMoney).length());
                }

                // The label turns to the text7 color when the field has content and back to text3
                // when empty; the name, date, department and description labels follow the same
                // convention.
                String s = editable.toString();
                if (s.length() > 0) {
                    tvMoney.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvMoney.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.length() > 0) {
                    tvName.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });
        switch_repeat.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean b) {
                // Only the flag is recorded here; nothing is sent until a subclass reads
                // syncCheck.
                syncCheck = b;
            }
        });
        // The extras are read after the listeners are installed, so when initEdit fills the fields
        // later the watchers already apply formatting and label colors.
        edit = getIntent().getBooleanExtra("edit", false);
        mubiaoDetail = getIntent().getParcelableExtra("mubiaoDetail");
    }

    /**
     * Must run after onCreate, because it depends on edit and mubiaoDetail read there; it does
     * nothing unless edit is true and a detail was passed.
     */
    protected void initEdit() {
        if (edit && mubiaoDetail != null) {
            tvName.setTextColor(getResources().getColor(R.color.text7));
            tvDpt.setTextColor(getResources().getColor(R.color.text7));
            tvBegin.setTextColor(getResources().getColor(R.color.text7));
            tvEnd.setTextColor(getResources().getColor(R.color.text7));
            etName.setText(mubiaoDetail.getTitle());
            // Date(long) treats the value as milliseconds since the epoch, so getBegin and getEnd
            // are used as epoch milliseconds.
            beginDate = new Date(mubiaoDetail.getBegin());
            etBegin.setText(simpleDateFormat2.format(beginDate) + " " + TimeE.getWeekOfDate(mContext, beginDate) + " " + simpleDateFormat3.format(beginDate));
            endDate = new Date(mubiaoDetail.getEnd());
            etEnd.setText(simpleDateFormat2.format(endDate) + " " + TimeE.getWeekOfDate(mContext, endDate) + " " + simpleDateFormat3.format(endDate));
            // A category outside 1 to 3 matches no case, leaving the radio group unchanged while
            // type still holds that value.
            type = mubiaoDetail.getCategory();
            switch (type) {
                case 1:
                    type1.setChecked(true);
                    moneyLayout.setVisibility(View.GONE);
                    moneyLine.setVisibility(View.GONE);
                    break;
                case 2:
                    type2.setChecked(true);
                    moneyLayout.setVisibility(View.VISIBLE);
                    moneyLine.setVisibility(View.VISIBLE);
                    tvMoney.setText(R.string.per_add_type2);
                    // Commas are stripped before addComma so a stored value such as "1,000" is not
                    // separated twice; an empty value leaves the field empty.
                    if (!TextUtils.isEmpty(mubiaoDetail.getValue())) {
                        String after = mubiaoDetail.getValue().trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(after)) {
                            etMoney.setText(addComma(after, etMoney));
                        }
                    }
                    break;
                case 3:
                    type3.setChecked(true);
                    moneyLayout.setVisibility(View.VISIBLE);
                    moneyLine.setVisibility(View.VISIBLE);
                    tvMoney.setText(R.string.per_add_type3);
                    if (!TextUtils.isEmpty(mubiaoDetail.getValue())) {
                        String after = mubiaoDetail.getValue().trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(after)){
                            etMoney.setText(addComma(after, etMoney));
                        }
                    }
                    break;
            }
            etDesc.setText(mubiaoDetail.getDesc());

            // An already synced detail shows the switch on and disables it, so sync cannot be
            // turned off while editing.
            switch_repeat.setOn(mubiaoDetail.getSync() == 1);
            if (mubiaoDetail.getSync() == 1) {
                switch_repeat.setEnabled(false);
                switchEnable = false;
            }

            // Status 1 hides the save button and relabels publish, leaving one action.
            if (mubiaoDetail.getStatus() == 1) {
                saveTv.setVisibility(View.GONE);
                publishTv.setText(R.string.per_bottom_pub);
            }

            String creator = mubiaoDetail.getCreator();
            String executor = mubiaoDetail.getExecutor();
            // TextUtils.equals treats two nulls as equal, so editBufen is false when both names
            // are missing; when true, the name, money and type inputs are disabled here and
            // onClick ignores the date, department and description rows.
            editBufen = TextUtils.equals(creator, executor) ? false : true;
            if (editBufen) {
                etMoney.setEnabled(false);
                etName.setEnabled(false);
                rg_type.setEnabled(false);
                rg_type.setClickable(false);
                type1.setClickable(false);
                type2.setClickable(false);
                type3.setClickable(false);
            }
        }
    }


    /**
     * Inserts a comma every three digits of the whole part while keeping the sign and the
     * fractional part. Example: "-1234567.89" becomes sign "-", decimal ".89" and whole part
     * "1234567", which turns into "1,234,567", giving "-1,234,567.89". An empty string returns "".
     */
    public static String addComma(String str,TextView edtext) {
        // Side effect: the comma-stripped current text of edtext is saved into the shared static
        // field on every call, including the call that computes only the cursor position.
        touzi_ed_values22 = edtext.getText().toString().trim().replaceAll(",", "");
        boolean negative = false;
        if (str.startsWith("-")) {
            negative = true;
            str = str.substring(1);
        }

        String decimal = null;
        if (str.indexOf('.') != -1) {
            decimal = str.substring(str.indexOf('.'));
            str = str.substring(0, str.indexOf('.'));
        }

        StringBuilder builder = new StringBuilder(str);
        builder.reverse();
        // Working on the reversed digits lets commas be counted from the right end; the step is 4
        // because each inserted comma shifts later positions by one, e.g. "7654321" becomes
        // "765,4321" and then "765,432,1".
        for (int i = 3; i < builder.length(); i += 4) {
            builder.insert(i, ',');
        }
        builder.reverse();

        if (negative) {
            builder.insert(0, '-');
        }

        // The fractional part, with its dot, is appended unchanged, so it never gets separators.
        if (decimal != null) {
            builder.append(decimal);
        }

        return builder.toString();
    }

    public void selectBegin() {
        DeviceUtil.keyboardClose(mContext);
        TimePickerView pvTime = new TimePickerView(mContext, TimePickerView.Type.ALL);
        // Passes 2016 and 2099 as the picker's year range.
        pvTime.setRange(2016, 2099);
        // The picker opens on the previously chosen date if there is one, otherwise on the current
        // time.
        if (beginDate != null) {
            pvTime.setTime(beginDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is kept in beginDate so that publish and the next opening of the
                // picker use it.
                beginDate = date;
                etBegin.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));
                tvBegin.setTextColor(getResources().getColor(R.color.text7));
            }
        });
        pvTime.show();
    }

    public void selectEnd() {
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
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Stored in endDate, which publish checks against beginDate.
                endDate = date;
                etEnd.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(mContext, date) + " " + simpleDateFormat3.format(date));
                tvEnd.setTextColor(getResources().getColor(R.color.text7));
            }
        });
        pvTime.show();
    }

    @OnClick({R.id.begin_layout, R.id.end_layout, R.id.save, R.id.publish, R.id.dpt_layout, R.id.desc_layout})
    public void onClick(View view) {
        // Save and publish both run the same checks and differ only in the flag passed; the other
        // four rows are ignored while editBufen is set.
        switch (view.getId()) {
            case R.id.save:
                publish(false);
                break;
            case R.id.publish:
                publish(true);
                break;
            case R.id.begin_layout:
                if (!editBufen) {
                    selectBegin();
                }
                break;
            case R.id.end_layout:
                if (!editBufen) {
                    selectEnd();
                }
                break;
            case R.id.dpt_layout:
                if (!editBufen) {
                    // The reply comes back in onActivityResult under request code r_dpt.
                    startActivityForResult(new Intent(mContext, PickDepartmentActivity.class).putExtra("CURRENT_DPT",false), r_dpt);
                }
                break;
            case R.id.desc_layout:
                if (!editBufen) {
                    // The current description is passed in as "data", and the edited text comes
                    // back under the same key with request code r_desc.
                    startActivityForResult(new Intent(mContext, MubiaoDesc.class).putExtra("data", etDesc.getText().toString()), r_desc);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast: empty name, name
     * over 20 characters, missing begin, missing end, begin after end, then a missing amount for
     * types 2 and 3. It returns true only when every check passes.
     */
    protected boolean publish(boolean is_publish) {
        String name = etName.getText().toString();
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.content_request), 1);
        }
        else if (name.length() > 20) {
            showToast(getString(R.string.per_add_words_limit), 1);
        }
        else if (beginDate == null) {
            showToast(getString(R.string.per_add_begin_hint), 1);
        } else if (endDate == null) {
            showToast(getString(R.string.per_add_end_hint), 1);
        } else if (beginDate.after(endDate)) {
            showToast(getString(R.string.attend_date_order_wrong), 1);
        } else if (type != 1 && TextUtils.isEmpty(money)) {
            showToast(getString(R.string.per_add_money_hint), 1);
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled child activity leaves the form unchanged.
        if (requestCode == r_desc && resultCode == -1) {
            String desc = data.getStringExtra("data");
            etDesc.setText(desc);
            if (desc.length() > 0) {
                tvDesc.setTextColor(getResources().getColor(R.color.text7));
            } else {
                tvDesc.setTextColor(getResources().getColor(R.color.text3));
            }
        } else if (requestCode == r_dpt && resultCode == -1) {
            DepartmentInfo department = data.getParcelableExtra("PICK_KEY_DPT");
            // When no department comes back, the label turns grey but the earlier name and tmpDpt
            // are kept.
            if (department != null) {
                etDpt.setText(department.getName());
                tmpDpt = department.getDptval();
                tvDpt.setTextColor(getResources().getColor(R.color.text7));
            } else {
                tvDpt.setTextColor(getResources().getColor(R.color.text3));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back only closes the screen through this callback,
        // whose buttonClick calls finish.
        DialogUtil.d(mContext, "确定要离开吗?", false, 0, 0, new OnButtonClick() {
            @Override
            public void buttonClick() {
                finish();
            }
        });
    }
}
