/*
 * Shows one PersonMubiao entry as a custom LinearLayout: a header with avatar, name and department
 * line, then rows for fuze, title, start and end time, an amount and a description. init inflates
 * the layout and binds its views; setData then copies a bean into the views and keeps that same
 * object as chatter, which the setters, the pickers and getData update in place. The geren flag
 * picks between a personal header and a department header with a visible fuze row, and type
 * decides whether the amount row appears. Callers run check to validate input before reading it
 * back with getData, and setDetailMode makes the item read-only.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.test.TimeE;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import library.util.DeviceUtil;
import library.util.ToastUtil;
import library.util.UriUtil;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.User;
import mvp.model.bean.performance.PersonMubiao;

public class WgItem extends LinearLayout {

    Context context;

    @Bind(R.id.head_image_view)
    SimpleDraweeView headImageView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.dpt)
    TextView dpt;

    @Bind(R.id.delete)
    ImageView delete;
    @Bind(R.id.copy)
    ImageView copy;
    @Bind(R.id.arrow_fuze)
    ImageView arrowFuze;
    @Bind(R.id.tv_fuze)
    TextView tvFuze;
    @Bind(R.id.fuze_name)
    TextView fuzeName;
    @Bind(R.id.fuze_dpt)
    TextView fuzeDpt;
    @Bind(R.id.et_fuze)
    FrameLayout etFuze;
    @Bind(R.id.fuze_layout)
    LinearLayout fuzeLayout;
    @Bind(R.id.fuze_line)
    View fuzeLine;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.name_layout)
    LinearLayout nameLayout;
    @Bind(R.id.tv_begin)
    TextView tvBegin;
    @Bind(R.id.et_begin)
    TextView etBegin;
    @Bind(R.id.arrow_begin)
    ImageView arrowBegin;
    @Bind(R.id.begin_layout)
    LinearLayout beginLayout;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.et_end)
    TextView etEnd;
    @Bind(R.id.arrow_end)
    ImageView arrowEnd;
    @Bind(R.id.end_layout)
    LinearLayout endLayout;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.money_layout)
    LinearLayout moneyLayout;
    @Bind(R.id.money_line)
    View moneyLine;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.et_desc)
    TextView etDesc;
    @Bind(R.id.arrow_desc)
    ImageView arrowDesc;
    @Bind(R.id.desc_layout)
    LinearLayout descLayout;

    /**
     * The bean passed to setData; edits made through this item are written into it. Most public
     * methods dereference it, so setData must have been called with a non-null bean first.
     */
    PersonMubiao chatter;

    /**
     * Only the (Context, boolean) constructor sets geren; the layout constructors leave it false,
     * which sends setData to the department branch and makes check demand a fuze eid.
     */
    boolean geren = false;
    /**
     * Set only by setDetailMode; while true, onClick no longer opens the date pickers.
     */
    boolean detail = false;
    boolean editBufen = false;

    /**
     * beginDate and endDate are what check validates and what the pickers open on; begin and end
     * hold the raw bean values read in setData, where 0 means no date.
     */
    Date beginDate;
    Date endDate;
    long begin = 0;
    long end = 0;
    /**
     * Mirrors the bean's category: 1 hides the amount row, 2 and 3 show it with different labels
     * and make the amount required in check; any other value leaves the row as it was.
     */
    int type = 1;

    OnClickListener mDeletedClickListener;
    OnClickListener mCopyClickListener;
    OnClickListener mDescClickListener;
    OnClickListener mFuzeClickListener;

    /**
     * The date and time parts are joined with TimeE's weekday to fill the start and end rows as
     * "yyyy-MM-dd <weekday> HH:mm", using the device locale.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public WgItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WgItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WgItem(Context context, boolean geren) {
        super(context);
        // geren is assigned before init, though init does not read it; it only matters from
        // setData on.
        this.geren = geren;
        init(context);
    }

    /**
     * 设置“删除”按钮的点击事件监听器
     *
     * @param mClickListener
     */
    public void setDeletedListener(OnClickListener mClickListener) {
        // A null listener is stored but not applied, so whatever listener the delete button
        // already had stays attached; the other three setters behave the same way.
        this.mDeletedClickListener = mClickListener;
        if (mDeletedClickListener != null)
            delete.setOnClickListener(mDeletedClickListener);
    }

    /**
     * 设置“复制”按钮的点击事件监听器
     *
     * @param mClickListener
     */
    public void setCopyListener(OnClickListener mClickListener) {
        this.mCopyClickListener = mClickListener;
        if (mCopyClickListener != null)
            copy.setOnClickListener(mCopyClickListener);
    }

    /**
     * 设置“描述”按钮的点击事件监听器
     *
     * @param mClickListener
     */
    public void setDescListener(OnClickListener mClickListener) {
        this.mDescClickListener = mClickListener;
        if (mDescClickListener != null)
            descLayout.setOnClickListener(mDescClickListener);
    }

    /**
     * 设置“负责人”按钮的点击事件监听器  Dept — Wg — fuze
     *
     * @param mClickListener
     */
    public void setFuzeListener(OnClickListener mClickListener) {
        this.mFuzeClickListener = mClickListener;
        if (mFuzeClickListener != null)
            fuzeLayout.setOnClickListener(mFuzeClickListener);
    }

    /**
     * Must run after setData because it reads chatter's description; an empty one is replaced on
     * screen by the per_add_weitianxie string. Arrows, delete and copy are hidden, labels are
     * fixed at text7 and the three text inputs are disabled, while the date rows stay clickable
     * and are blocked in onClick via detail.
     */
    public void setDetailMode() {
        detail = true;
        arrowBegin.setVisibility(GONE);
        arrowEnd.setVisibility(GONE);
        arrowDesc.setVisibility(GONE);
        arrowFuze.setVisibility(GONE);

        delete.setVisibility(GONE);
        copy.setVisibility(GONE);

        tvBegin.setTextColor(getResources().getColor(R.color.text7));
        tvEnd.setTextColor(getResources().getColor(R.color.text7));
        tvDesc.setTextColor(getResources().getColor(R.color.text7));
        tvFuze.setTextColor(getResources().getColor(R.color.text7));
        tvName.setTextColor(getResources().getColor(R.color.text7));
        tvMoney.setTextColor(getResources().getColor(R.color.text7));

        if (TextUtils.isEmpty(chatter.getDesc())) {
            etDesc.setText(R.string.per_add_weitianxie);
        }

        etDesc.setEnabled(false);
        etName.setEnabled(false);
        etMoney.setEnabled(false);
    }

    private void init(Context context) {
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // ButterKnife.bind(this, this) can find them inside it; the watchers are added afterwards
        // because they need etName and etMoney to be bound.
        LayoutInflater.from(context).inflate(R.layout.wg_per_item, this, true);
        ButterKnife.bind(this, this);

        etName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // The label turns text7 once the field holds any character and back to text3 when
            // emptied, e.g. typing "a" darkens tvName and deleting it restores text3.
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.length() > 0) {
                    tvName.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvName.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                // Works on the field text with commas removed; unless that equals the PerEditBase
                // constant, the field is rewritten with addComma's result. Calling setText here
                // re-enters this watcher with the new text.
                String money = etMoney.getText().toString().trim().replaceAll(",", "");
                if (!PerEditBase.touzi_ed_values22.equals(money)) {
                    etMoney.setText(PerEditBase.addComma(money, etMoney));
                    // addComma is run again only to get the length, which puts the caret at the
                    // end of the reformatted text.
                    etMoney.setSelection(PerEditBase.addComma(money, etMoney).length());
                }
                String temp = s.toString();
                if (temp.length() > 0) {
                    tvMoney.setTextColor(getResources().getColor(R.color.text7));
                } else {
                    tvMoney.setTextColor(getResources().getColor(R.color.text3));
                }
            }
        });
    }

    public void setData(PersonMubiao chatter) {
        // A null bean is ignored and leaves the earlier bean and views in place.
        if (chatter == null) return;
        this.chatter = chatter;
        String desc = chatter.getDesc();
        begin = chatter.getBegin();
        end = chatter.getEnd();
        type = chatter.getCategory();

        // Personal header: avatar from the head URL when present, otherwise the layout's default,
        // then the name or zan_wu, and "department | role" with each empty part replaced by
        // zan_wu.
        if (geren) {//头部设置
            if (!TextUtils.isEmpty(chatter.getHeadUrl()))
                headImageView.setImageURI(Uri.parse(chatter.getHeadUrl()));
            if (TextUtils.isEmpty(chatter.getName())) {
                name.setText(R.string.zan_wu);
            } else {
                name.setText(chatter.getName());
            }

            dpt.setVisibility(View.VISIBLE);
            dpt.setGravity(Gravity.BOTTOM);
            String dptName = chatter.getUserDpt();
            String role = chatter.getRole();
            if (TextUtils.isEmpty(dptName)) dptName = context.getString(R.string.zan_wu);
            if (TextUtils.isEmpty(role)) role = context.getString(R.string.zan_wu);
            dpt.setText(dptName + " | " + role);
        } else {//部分的设置
            // Department header: a fixed drawable and the department name, while the person moves
            // into the fuze row, which only this branch makes visible.
            headImageView.setImageURI(UriUtil.getResourceUri(R.drawable.pet_item_tuan));
            name.setText(chatter.getDptName());

            fuzeLayout.setVisibility(VISIBLE);
            fuzeLine.setVisibility(VISIBLE);
            fuzeName.setText(context.getString(R.string.per_wg_fuzeren_fuhao) + chatter.getName());
            String dptName = chatter.getUserDpt();
            String role = chatter.getRole();
            if (TextUtils.isEmpty(dptName)) dptName = context.getString(R.string.zan_wu);
            if (TextUtils.isEmpty(role)) role = context.getString(R.string.zan_wu);
            fuzeDpt.setText(dptName + " | " + role);
        }

        //尝试设置日期
        if (begin != 0) {
            beginDate = new Date(begin);
            etBegin.setText(simpleDateFormat2.format(beginDate) + " " + TimeE.getWeekOfDate(context, beginDate) + " " + simpleDateFormat3.format(beginDate));
            tvBegin.setTextColor(getResources().getColor(R.color.text7));
        }
        if (end != 0) {
            endDate = new Date(end);
            etEnd.setText(simpleDateFormat2.format(endDate) + " " + TimeE.getWeekOfDate(context, endDate) + " " + simpleDateFormat3.format(endDate));
            tvEnd.setTextColor(getResources().getColor(R.color.text7));
        }
        etName.setText(chatter.getTitle());
        etDesc.setText(desc);
        // The amount is filled only for categories 2 and 3; commas are stripped first so addComma
        // starts from plain digits, and a blank value leaves the field alone.
        if (type == 2 || type == 3) {
            String money = chatter.getValue();
            if (!TextUtils.isEmpty(money)) {
                money = money.trim().replaceAll(",", "");
                if (!TextUtils.isEmpty(money))
                    etMoney.setText(PerEditBase.addComma(money, etMoney));
            }
        }

        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setTextColor(getResources().getColor(R.color.text7));
        } else {
            tvDesc.setTextColor(getResources().getColor(R.color.text3));
        }
        // Runs last so the amount row's visibility follows the category just read.
        types();
    }

    private void types() {
        if (type == 1) {
            moneyLayout.setVisibility(GONE);
            moneyLine.setVisibility(GONE);
        } else if (type == 2) {
            moneyLayout.setVisibility(VISIBLE);
            moneyLine.setVisibility(VISIBLE);
            tvMoney.setText(R.string.per_add_type2);
        } else if (type == 3) {
            moneyLayout.setVisibility(VISIBLE);
            moneyLine.setVisibility(VISIBLE);
            tvMoney.setText(R.string.per_add_type3);
        }
    }

    public int getLocalId() {
        return chatter.getLocalId();
    }

    public String getDesc() {
        return chatter.getDesc();
    }

    /**
     * getData takes the description from the bean, not from etDesc, so this method is what carries
     * a new description into the result; the label colour follows whether it is empty.
     */
    public void setDesc(String desc) {
        chatter.setDesc(desc);
        etDesc.setText(desc);
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setTextColor(getResources().getColor(R.color.text7));
        } else {
            tvDesc.setTextColor(getResources().getColor(R.color.text3));
        }
    }

    public void setFuze(User user) {
        // A null user only resets the label to text3 and leaves the bean unchanged. Otherwise the
        // username goes into the bean's eid, which check requires in department mode, and the bean
        // and view both get zan_wu for a missing department or role.
        if (user != null) {
            chatter.setEid(user.getUsername());
            Department department = user.getDepartment();
            chatter.setName(user.getNick());
            chatter.setUserDpt((department == null) ? context.getString(R.string.zan_wu) : department.getName());
            chatter.setRole(TextUtils.isEmpty(user.getRoleName()) ? context.getString(R.string.zan_wu) : user.getRoleName());

            fuzeName.setText(context.getString(R.string.per_wg_fuzeren_fuhao) + user.getNick());
            String name = (department == null) ? "" : department.getName();
            String role = user.getRoleName();
            if (TextUtils.isEmpty(name)) name = context.getString(R.string.zan_wu);
            if (TextUtils.isEmpty(role)) role = context.getString(R.string.zan_wu);
            fuzeDpt.setText(name + " | " + role);

            tvFuze.setTextColor(getResources().getColor(R.color.text7));
        } else {
            tvFuze.setTextColor(getResources().getColor(R.color.text3));
        }
    }

    public void setType(int type) {
        this.type = type;
        // Updates the field and the bean together, then reruns types so the amount row matches the
        // new category.
        chatter.setCategory(type);
        types();
    }

    /**
     * Copies the title and the comma-free amount from the views into the bean, e.g. "12,500"
     * becomes "12500". An empty description or the literal text "null" is stored as "". The bean
     * itself is returned, so later edits to this item also change the object the caller holds.
     */
    public PersonMubiao getData() {
        chatter.setTitle(etName.getText().toString());
        chatter.setValue(etMoney.getText().toString().replace(",", ""));
        String desc = chatter.getDesc();
        if (TextUtils.isEmpty(desc) || desc.equals("null")) {
            chatter.setDesc("");
        }
        return chatter;
    }

    public void selectBegin() {
        // Closes the keyboard so it does not cover the picker, which opens on the current
        // beginDate or on the present time.
        DeviceUtil.keyboardClose(context);
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.ALL);
        // Limits the years the picker offers.
        pvTime.setRange(2016, 2099);
        if (beginDate != null) {
            pvTime.setTime(beginDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(context.getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            beginDate = date;
            // beginDate keeps the full Date, while the bean gets the time divided by 1000 with
            // integer division, so 90,500 would be stored as 90.
            chatter.setBegin(date.getTime() / 1000);

            etBegin.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(context, date) + " " + simpleDateFormat3.format(date));
            tvBegin.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    public void selectEnd() {
        // Mirrors selectBegin for the end time, writing endDate and the bean's end value.
        DeviceUtil.keyboardClose(context);
        TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.ALL);
        pvTime.setRange(2016, 2099);
        if (endDate != null) {
            pvTime.setTime(endDate);
        } else {
            pvTime.setTime(new Date(System.currentTimeMillis()));
        }
        pvTime.setCancelable(true);
        pvTime.setTitle(context.getString(R.string.select_date));
        pvTime.setTextSize(20);
        pvTime.setOnTimeSelectListener(date -> {
            endDate = date;
            chatter.setEnd(date.getTime() / 1000);

            etEnd.setText(simpleDateFormat2.format(date) + " " + TimeE.getWeekOfDate(context, date) + " " + simpleDateFormat3.format(date));
            tvEnd.setTextColor(getResources().getColor(R.color.text7));
        });
        pvTime.show();
    }

    /**
     * Stops at the first failing rule and shows one long toast for it. Order: fuze eid in
     * department mode, a title of 1 to 20 characters, begin set, end set, begin not after end
     * (equal times pass), then the amount for categories 2 and 3. A 21-character title therefore
     * reports the word limit even when both dates are missing.
     */
    public boolean check() {
        boolean isok = false;

        if (!geren) {
            if (TextUtils.isEmpty(chatter.getEid())) {
                ToastUtil.s(context, R.string.per_add_chaijie_geren_fuzeren_hint, Toast.LENGTH_LONG);
                return isok;
            }
        }

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.s(context, R.string.per_add_name_hint, Toast.LENGTH_LONG);
        } else if (name.length() > 20) {
            ToastUtil.s(context, R.string.per_add_words_limit, Toast.LENGTH_LONG);
        } else if (beginDate == null) {
            ToastUtil.s(context, R.string.per_add_begin_hint, Toast.LENGTH_LONG);
        } else if (endDate == null) {
            ToastUtil.s(context, R.string.per_add_end_hint, Toast.LENGTH_LONG);
        } else if (beginDate.after(endDate)) {
            ToastUtil.s(context, R.string.attend_date_order_wrong, Toast.LENGTH_LONG);
        } else {
            // Only emptiness is tested for the amount; any non-blank text, including "0", passes.
            String money = etMoney.getText().toString();
            if (type == 2 || type == 3) {
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.s(context, R.string.per_add_money_hint, Toast.LENGTH_LONG);
                } else {
                    isok = true;
                }
            } else {
                isok = true;
            }
        }

        return isok;
    }

    @OnClick({R.id.begin_layout, R.id.end_layout})
    public void onClick(View view) {
        // Both rows route here; in detail mode neither picker opens, and ids other than these two
        // do nothing.
        switch (view.getId()) {
            case R.id.begin_layout:
                if (!detail) {
                    selectBegin();
                }
                break;
            case R.id.end_layout:
                if (!detail) {
                    selectEnd();
                }
                break;
        }
    }

}
