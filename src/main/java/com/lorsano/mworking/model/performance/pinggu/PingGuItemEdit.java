/*
 * Shows one evaluation index as a collapsible card and collects a score for it. The caller sets
 * the flags through setCountx, setAbcde and setZiPing before calling setData, because setData
 * reads them once. It uses them to choose between a grid of preset scores and a typed score box,
 * to build the card label, and to fill either the simple or the detailed panel. The arrow toggles
 * that panel through onClick, using the simple flag that setData derived. checkScore then
 * validates the score, and getScore packs it with the item's type and index into a PostIndex.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.kaohe.HelpBean;
import com.lorsano.mworking.model.performance.mubiao.edit.PerEditBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import library.util.ToastUtil;
import library.util.ToolsUtil;

import mvp.model.bean.performance.PingGuIndexs;
import mvp.model.bean.performance.PostIndex;
import mvp.model.bean.performance.ZhiBiaoItem;
import mvp.model.database.SPHelper;

public class PingGuItemEdit extends LinearLayout {
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.et_time)
    TextView etTime;//开始结束时间

    @Bind(R.id.tv_money1)
    TextView tvMoney1;//百分比逻辑运算方式、万元、千元、元
    @Bind(R.id.et_money1)
    TextView etMoney1;//百分比逻辑运算方式、万元、千元、元
    @Bind(R.id.money_layout1)
    LinearLayout moneyLayout1;
    @Bind(R.id.money_line1)
    View moneyLine1;

    @Bind(R.id.tv_money2)
    TextView tvMoney2;//百分比逻辑运算方式、万元、千元、元
    @Bind(R.id.et_money2)
    TextView etMoney2;//百分比逻辑运算方式、万元、千元、元
    @Bind(R.id.money_layout2)
    LinearLayout moneyLayout2;
    @Bind(R.id.money_line2)
    View moneyLine2;

    @Bind(R.id.et_desc)
    TextView etDesc;
    @Bind(R.id.et_desc2)
    TextView etDesc2;
    @Bind(R.id.scroll)
    LinearLayout scroll;

    @Bind(R.id.scroll_simple)
    LinearLayout scroll2;
    @Bind(R.id.grid_layout)
    View gridLayout;//评分的gridview框
    @Bind(R.id.grid_wrong)
    GridLayout g;
    @Bind(R.id.et_pingjia)
    TextView et_pingjia;
    @Bind(R.id.et_pingjia2)
    TextView et_pingjia2;
    @Bind(R.id.edit_layout)
    View editLayout;//编辑框布局
    @Bind(R.id.edit_score)
    EditText editScore;
    @Bind(R.id.tv_score)
    TextView tvScore;

    /**
     * Number appended to the card label in setData, so it must be set first; countx 2 gives the
     * label string followed by 2.
     */
    int countx = 1;
    /**
     * Panel state for onClick: true means collapsed, so the first arrow click expands the panel.
     */
    boolean close = true;
    /**
     * True when the item's type is "index"; it selects scroll2 over scroll. It stays true until
     * setData runs.
     */
    boolean simple = true;
    Context context;
    /**
     * Selects the scoring mode: true uses the preset grid and selectedScore, false uses editScore.
     * Set it before setData and keep it unchanged, so that checkScore and getScore read the same
     * mode setData built.
     */
    boolean abcde = false;
    /**
     * Formats the begin and end timestamps for etTime in the device's default locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    /**
     * The item last passed to setData. getScore reads its type and index, so it needs an earlier
     * setData with a non-null item.
     */
    PingGuIndexs chatter;
    /**
     * Holds the tapped grid cell's score value as text; it stays empty until a cell is tapped.
     */
    String selectedScore = "";
    /**
     * When true, setData labels the card with zipingzhibiao instead of pingfenzhibiao.
     */
    boolean ziPingText=false;

    public void setCountx(int countx) {
        this.countx = countx;
    }

    public PingGuItemEdit(Context context) {
        super(context);
        init(context);
    }

    public PingGuItemEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PingGuItemEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAbcde(boolean abcde) {
        this.abcde = abcde;
    }


    /**
     * Shared by the three constructors. The layout is inflated into this view first, because
     * ButterKnife.bind then finds every bound id among the inflated children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.wg_pinggu_edit, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Returns whether a usable score exists, showing a toast when it does not. In grid mode any
     * non-empty selectedScore passes. In text mode the text must parse as an int from 0 to 100:
     * "85" passes, "101" and "-5" show pingfenshuzi, and "" or "abc" show qingdafen.
     */
    public boolean checkScore() {
        boolean success = false;
        if (abcde) {
            if (TextUtils.isEmpty(selectedScore)) {
                ToastUtil.s(context, context.getString(R.string.qingdafen));
            }else {
                success = true;
            }
        } else {
            String string = editScore.getText().toString();

            if (TextUtils.isEmpty(string)) {
                ToastUtil.s(context, context.getString(R.string.qingdafen));
            }else {
                int i = 0;
                try {
                    i = Integer.parseInt(string);
                } catch (Exception e) {
                    ToastUtil.s(context, context.getString(R.string.qingdafen));
                    e.printStackTrace();
                    return false;
                }
                if (i < 0||i > 100){
                    ToastUtil.s(context, context.getString(R.string.pingfenshuzi));
                }else {
                    success = true;
                }
            }
        }
        return success;
    }


    /**
     * Applies the same checks as checkScore, but on bad input it stores an empty score and still
     * returns the object. Callers that must reject bad input need checkScore first.
     */
    public PostIndex getScore(){
        PostIndex postIndex=new PostIndex();
        postIndex.setType(chatter.getType());
        postIndex.setIndex(chatter.getIndex());
        if (abcde) {
            if (TextUtils.isEmpty(selectedScore)) {
                ToastUtil.s(context, context.getString(R.string.qingdafen));
                postIndex.setScore("");
            }else {
                postIndex.setScore(selectedScore);
            }
        } else {
            String string = editScore.getText().toString();

            if (TextUtils.isEmpty(string)) {
                ToastUtil.s(context, context.getString(R.string.qingdafen));
                postIndex.setScore("");
            }else {
                int i = 0;
                try {
                    i = Integer.parseInt(string);
                } catch (Exception e) {
                    ToastUtil.s(context, context.getString(R.string.qingdafen));
                    e.printStackTrace();
                    postIndex.setScore("");
                    // Returns early so that a parse failure skips the range check and keeps the
                    // empty score.
                    return postIndex;
                }
                if (i < 0||i > 100){
                    ToastUtil.s(context, context.getString(R.string.pingfenshuzi));
                    postIndex.setScore("");
                } else {
                    postIndex.setScore(string);
                }
            }
        }

        return postIndex;
    }


    /**
     * Fills the card from one item. A null item changes nothing and leaves chatter unset.
     */
    public void setData(PingGuIndexs staffPingGuIndexItem) {
        if (staffPingGuIndexItem != null){
            this.chatter=staffPingGuIndexItem;
            if (abcde) {
                gridLayout.setVisibility(VISIBLE);
                // Three columns match getView, which sizes each cell to a third of the screen
                // width.
                g.setColumnCount(3);
                // The presets come from SPHelper.getZhiBiao. A null or empty list leaves the grid
                // shown but with no cells, so selectedScore stays empty and checkScore fails.
                List<ZhiBiaoItem> zhiBiao = SPHelper.getZhiBiao();
                if (zhiBiao != null&&zhiBiao.size()>0) {
                    for (int i = 0; i < zhiBiao.size(); i++) {
                        ZhiBiaoItem zhiBiaoItem = zhiBiao.get(i);
                        HelpBean helpBean=new HelpBean();
                        helpBean.setDpt(zhiBiaoItem.getName());
                        helpBean.setWeight(zhiBiaoItem.getScore());
                        g.addView(getView(helpBean));
                    }
                }
            } else {
                editLayout.setVisibility(VISIBLE);
                editScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                       // Colours tvScore text7 while the box holds any text, and text3 when it is
                       // empty.
                       String string=editable.toString();
                        if (string.length()>0){
                            tvScore.setTextColor(getResources().getColor(R.color.text7));
                        }else {
                            tvScore.setTextColor(getResources().getColor( R.color.text3));
                        }
                    }
                });
            }
            count.setText((ziPingText?context.getString(R.string.zipingzhibiao):context.getString(R.string.pingfenzhibiao)) + countx);

            // An "index" type fills only name and etDesc2. Any other type fills the time range,
            // etDesc and, depending on category, the money rows.
            simple=staffPingGuIndexItem.getType().equals("index");

            String desc = staffPingGuIndexItem.getDesc();
            weight.setText(staffPingGuIndexItem.getWeight() + "%");

            if (simple){
                name.setText("" + staffPingGuIndexItem.getTitle());
                etDesc2.setText(desc);
            }else {
                long begin = staffPingGuIndexItem.getBegin();
                long end = staffPingGuIndexItem.getEnd();
                int type = staffPingGuIndexItem.getCategory();
                etTime.setText(simpleDateFormat.format(begin) + " - " + simpleDateFormat.format(end));
                name.setText(staffPingGuIndexItem.getTitle());
                etDesc.setText(desc);
                // Categories 2 and 3 show target and actual values. Commas are stripped first, so
                // "1,200" becomes "1200" before PerEditBase.addComma formats it for its field.
                if (type == 2 || type == 3) {
                    String string = "" + staffPingGuIndexItem.getValue();
                    if (!TextUtils.isEmpty(string)) {
                        string = string.trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(string)) {
                            etMoney1.setText(PerEditBase.addComma(string, etMoney1));
                        }
                    }

                    String string1 = "" + staffPingGuIndexItem.getShijiValue();
                    if (!TextUtils.isEmpty(string1)) {
                        string1 = string1.trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(string1)) {
                            etMoney2.setText(PerEditBase.addComma(string1, etMoney2));
                        }
                    }
                }

                // Category 1 hides both money rows and their lines. Categories 2 and 3 show them
                // with the per_add_type2 or per_add_type3 unit. Any other category leaves the rows
                // as the layout defines them.
                if (type == 1) {
                    moneyLayout1.setVisibility(View.GONE);
                    moneyLine1.setVisibility(View.GONE);
                    moneyLayout2.setVisibility(View.GONE);
                    moneyLine2.setVisibility(View.GONE);
                } else if (type == 2) {
                    moneyLayout1.setVisibility(View.VISIBLE);
                    moneyLine1.setVisibility(View.VISIBLE);
                    moneyLayout2.setVisibility(View.VISIBLE);
                    moneyLine2.setVisibility(View.VISIBLE);
                    tvMoney1.setText(getResources().getString(R.string.mubioa)+getResources().getString(R.string.per_add_type2));
                    tvMoney2.setText(getResources().getString(R.string.shiji)+getResources().getString(R.string.per_add_type2));
                } else if (type == 3) {
                    moneyLayout1.setVisibility(View.VISIBLE);
                    moneyLine1.setVisibility(View.VISIBLE);
                    moneyLayout2.setVisibility(View.VISIBLE);
                    moneyLine2.setVisibility(View.VISIBLE);
                    tvMoney1.setText(getResources().getString(R.string.mubioa)+getResources().getString(R.string.per_add_type3));
                    tvMoney2.setText(getResources().getString(R.string.shiji)+getResources().getString(R.string.per_add_type3));
                }
            }
            // Both panels receive the same weight_i percentage, because only one of them is
            // visible at a time.
            et_pingjia2.setText(staffPingGuIndexItem.getWeight_i() + "%");
            et_pingjia.setText(staffPingGuIndexItem.getWeight_i() + "%");
        }
    }


    /**
     * Builds one grid cell for a preset, labelled with its name and score.
     */
    @NonNull
    private View getView(final HelpBean data) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.wg_grid_pingfen, null);
        final TextView tv = (TextView) inflate.findViewById(R.id.tv);
        tv.setText(data.getDpt()+"  "+"(对应"+data.getWeight()+"分)");
        // Each cell is a third of the screen width minus 20dp, 40dp tall, with 5dp margins. If
        // getWidth returns 1080 and dp2px(context, 20) returns 60, the width is 360 - 60 = 300.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ToolsUtil.getWidth(context) / 3 - ToolsUtil.dp2px(context, 20), ToolsUtil.dp2px(context, 40));
        int margin = ToolsUtil.dp2px(context, 5);
        layoutParams.setMargins(margin, margin, margin, margin);
        tv.setLayoutParams(layoutParams);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every cell to wg_grid_ping2 and text7, then highlights only the tapped
                // cell.
                for (int i = 0; i < g.getChildCount(); i++) {
                    TextView tv = (TextView) g.getChildAt(i).findViewById(R.id.tv);
                    tv.setBackgroundResource(R.drawable.wg_grid_ping2);
                    tv.setTextColor(getResources().getColor(R.color.text7));
                }
                tv.setBackgroundResource(R.drawable.wg_grid_ping);
                tv.setTextColor(getResources().getColor(R.color.white));
                selectedScore = tv.getText().toString();
                // The stored score is the preset's weight as text, not the cell label.
                selectedScore="" +data.getWeight();
            }
        });
        return inflate;
    }

    /**
     * Shows or hides the panel chosen by simple, and swaps the arrow image between kaohe_zhankai
     * when open and kaohe_shouqi when closed.
     */
    @OnClick(R.id.arrow)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                if (close) {
                    close = false;
                    arrow.setImageResource(R.drawable.kaohe_zhankai);
                    if (simple) {
                        scroll2.setVisibility(VISIBLE);
                    } else {
                        scroll.setVisibility(VISIBLE);
                    }
                } else {
                    close = true;
                    arrow.setImageResource(R.drawable.kaohe_shouqi);
                    if (simple) {
                        scroll2.setVisibility(GONE);
                    } else {
                        scroll.setVisibility(GONE);
                    }
                }
                break;
        }
    }

    /**
     * Read only in setData, so call this before setData.
     */
    public void setZiPing(boolean ziPingText) {
        this.ziPingText=ziPingText;
    }
}
