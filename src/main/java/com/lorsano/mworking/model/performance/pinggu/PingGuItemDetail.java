/*
 * A collapsible row that shows one PingGuIndexs entry with its weight, a target amount and an
 * actual amount, plus a fixed evaluator line. The constructors inflate the layout into this view
 * and bind its fields. setCountx and setZiPing shape the heading and must come before setData,
 * which writes every field from the entry. Tapping the arrow flips close and shows or hides the
 * container that matches the type of the last entry.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.mubiao.edit.PerEditBase;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mvp.model.bean.performance.PingGuIndexs;
import mvp.model.database.SPHelper;

public class PingGuItemDetail extends LinearLayout {

    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.tv_money1)
    TextView tvMoney1;
    @Bind(R.id.et_money1)
    TextView etMoney1;
    @Bind(R.id.money_layout1)
    LinearLayout moneyLayout1;
    @Bind(R.id.money_line1)
    View moneyLine1;
    @Bind(R.id.tv_money2)
    TextView tvMoney2;
    @Bind(R.id.et_money2)
    TextView etMoney2;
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
    @Bind(R.id.name_people)
    TextView name_people;
    @Bind(R.id.pingjia_weight)
    TextView pingjia_weight;
    @Bind(R.id.score)
    TextView score;

    /**
     * Kept from the last setData call; null before it.
     */
    PingGuIndexs chatter;
    Context context;
    int countx = 1;
    boolean close = true;
    /**
     * Starts true, so before any data an arrow tap toggles scroll2. setData overwrites it from the
     * entry's type.
     */
    boolean simple = true;
    boolean abcde = false;
    /**
     * Renders begin and end, read as millisecond values, in the year/month/day hour:minute pattern
     * of the device locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    /**
     * Chooses between the two heading strings in setData.
     */
    boolean ziPingText = false;

    public void setCountx(int countx) {
        this.countx = countx;
    }

    public PingGuItemDetail(Context context) {
        super(context);
        init(context);
    }

    public PingGuItemDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PingGuItemDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAbcde(boolean abcde) {
        this.abcde = abcde;
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as parent and attachment on must happen before ButterKnife.bind,
        // whose lookups search this view's children.
        LayoutInflater.from(context).inflate(R.layout.wg_pinggu_detail, this, true);
        ButterKnife.bind(this, this);
    }


    public void setData(PingGuIndexs chatter) {
        if (chatter != null) {
            this.chatter = chatter;
            // The heading is fixed at this point, so calling setZiPing or setCountx later does not
            // change it. A countx of 3 appends 3 to the chosen string.
            count.setText((ziPingText ? context.getString(R.string.zipingzhibiao) : context.getString(R.string.pingfenzhibiao)) + countx);
            // getType must be non-null, and only the exact text index counts as simple.
            simple = chatter.getType().equals("index");
            String desc = chatter.getDesc();
            weight.setText(chatter.getWeight() + "%");
            if (simple) {//指标
                name.setText("" + chatter.getTitle());
                etDesc2.setText(desc);
            } else {//目标
                long begin = chatter.getBegin();
                long end = chatter.getEnd();
                int type = chatter.getCategory();
                etTime.setText(simpleDateFormat.format(begin) + " - " + simpleDateFormat.format(end));
                name.setText(chatter.getTitle());
                etDesc.setText(desc);
                // For categories 2 and 3 both amounts are prepared the same way: " 12,500 "
                // becomes 12500 after trimming and comma removal, and is then passed with its view
                // to PerEditBase.addComma.
                if (type == 2 || type == 3) {
                    String s = "" + chatter.getValue();
                    if (!TextUtils.isEmpty(s)) {
                        s = s.trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(s)) {
                            etMoney1.setText(PerEditBase.addComma(s, etMoney1));
                        }
                    }

                    String s2 = "" + chatter.getShijiValue();
                    if (!TextUtils.isEmpty(s2)) {
                        s2 = s2.trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(s2)) {
                            etMoney2.setText(PerEditBase.addComma(s2, etMoney2));
                        }
                    }
                }

                // Category 1 hides both amount rows and their dividers. Categories 2 and 3 show
                // them, pairing the target and actual labels with that category's type string.
                // Other categories leave visibility unchanged.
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
                    tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type2));
                    tvMoney2.setText(getResources().getString(R.string.shiji) + getResources().getString(R.string.per_add_type2));
                } else if (type == 3) {
                    moneyLayout1.setVisibility(View.VISIBLE);
                    moneyLine1.setVisibility(View.VISIBLE);
                    moneyLayout2.setVisibility(View.VISIBLE);
                    moneyLine2.setVisibility(View.VISIBLE);
                    tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type3));
                    tvMoney2.setText(getResources().getString(R.string.shiji) + getResources().getString(R.string.per_add_type3));
                }
            }

            // The evaluator line shows the name from SPHelper.getUserInfo, getWeight_i as a
            // percentage, and the score followed by the ci_fen string, with no check on the
            // score's value.
            name_people.setText(SPHelper.getUserInfo().getName());
            pingjia_weight.setText(chatter.getWeight_i() + "%");
            score.setText(chatter.getScore() + context.getString(R.string.ci_fen));
        }
    }

    @OnClick({R.id.arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                // Expanding swaps to the open arrow icon and shows scroll2 for an index entry, or
                // scroll otherwise; collapsing reverses both. Only the container for the current
                // simple value is touched.
                if (close) {
                    close = false;
                    arrow.setImageResource(R.drawable.kaohe_zhankai);
                    if (simple) {
                        scroll2.setVisibility(View.VISIBLE);
                    } else {
                        scroll.setVisibility(View.VISIBLE);
                    }
                } else {
                    close = true;
                    arrow.setImageResource(R.drawable.kaohe_shouqi);
                    if (simple) {
                        scroll2.setVisibility(View.GONE);
                    } else {
                        scroll.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    /**
     * This only affects the heading written by the next setData call.
     */
    public void setZiPing(boolean ziPingText) {
        this.ziPingText = ziPingText;
    }
}
