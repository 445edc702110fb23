/*
 * A collapsible row that shows one Chengji2Indexs entry together with a single evaluator line. The
 * constructors inflate the row layout into this view and bind its fields. setCount and setShensu
 * fix the heading and must be called before setData. setData fills either the index section or the
 * target section, depending on the entry's type, and appends an evaluator row. Tapping the arrow
 * flips close and shows or hides the section that matches the last data given.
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

import mvp.model.bean.performance.Chengji2Indexs;
import mvp.model.database.SPHelper;

public class BoHuiItem extends LinearLayout {

    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.weight2)
    TextView weight2;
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
    @Bind(R.id.et_desc)
    TextView etDesc;
    @Bind(R.id.et_desc2)
    TextView etDesc2;
    @Bind(R.id.scroll)
    LinearLayout scroll;
    @Bind(R.id.scroll_simple)
    LinearLayout scroll2;
    Chengji2Indexs chatter;
    /**
     * True while collapsed; the first arrow tap expands.
     */
    boolean close = true;
    @Bind(R.id.layout_new)
    LinearLayout layout_new;
    Context context;
    /**
     * Set in setData from the entry's type. It is false before then, so an early arrow tap toggles
     * scroll.
     */
    boolean simple = false;
    int count2 = 1;
    /**
     * Formats begin and end as year/month/day hour:minute in the device locale.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    boolean shensu = false;

    public BoHuiItem(Context context) {
        super(context);
        init(context);
    }

    public BoHuiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoHuiItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setCount(int count) {
        count2 = count;
    }

    public void setShensu(boolean bl) {
        shensu = bl;
    }

    /**
     * The weight sits between a fixed prefix and a percent sign, so 75 shows as the prefix
     * followed by 75%.
     */
    public void setWeight(String weight) {
        weight2.setText("考核权重: " + weight + "%");
    }

    private void init(Context context) {
        this.context = context;
        // The layout must be attached to this view before ButterKnife.bind, which looks up every
        // bound id in it; this view is both target and source.
        LayoutInflater.from(context).inflate(R.layout.wg_bohuil_new, this, true);
        ButterKnife.bind(this, this);
    }


    /**
     * The weight view has no bound field in this class, so it is looked up on each call; x of 80
     * shows 80%.
     */
    public void setPingJiaWeight(int x) {
        TextView weight = (TextView) findViewById(R.id.weight);
        weight.setText(x + "%");
    }

    public void setData(Chengji2Indexs chatter) {
        if (chatter != null) {
            this.chatter = chatter;
            // getType must not return null, and only the exact text index selects the simple
            // section.
            simple = chatter.getType().equals("index");
            String desc = chatter.getDesc();
            if (shensu) {
                count.setText("申诉指标" + count2);
            } else {
                count.setText("驳回指标" + count2);
            }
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
                // Only categories 2 and 3 carry an amount. A value of " 12,500 " is trimmed and
                // stripped to 12500, then passed with etMoney1 to PerEditBase.addComma.
                if (type == 2 || type == 3) {
                    String s = "" + chatter.getValue();
                    if (!TextUtils.isEmpty(s)) {
                        s = s.trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(s)) {
                            etMoney1.setText(PerEditBase.addComma(s, etMoney1));
                        }
                    }

                }

                // Category 1 hides the amount row and its divider. Categories 2 and 3 show them,
                // joining the target label to the matching type string. Any other category leaves
                // their visibility as it was.
                if (type == 1) {
                    moneyLayout1.setVisibility(View.GONE);
                    moneyLine1.setVisibility(View.GONE);
                } else if (type == 2) {
                    moneyLayout1.setVisibility(View.VISIBLE);
                    moneyLine1.setVisibility(View.VISIBLE);
                    tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type2));
                } else if (type == 3) {
                    moneyLayout1.setVisibility(View.VISIBLE);
                    moneyLine1.setVisibility(View.VISIBLE);
                    tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type3));
                }
            }

            // Each call inflates one evaluator row and appends it to layout_new; earlier rows are
            // not removed here.
            View view = LayoutInflater.from(context).inflate(R.layout.wg_kaohe_pingjiaren, null);
            TextView tv1 = (TextView) view.findViewById(R.id.name);
            TextView view1 = (TextView) view.findViewById(R.id.weight);
            TextView tv3 = (TextView) view.findViewById(R.id.score);
            tv3.setVisibility(VISIBLE);
            ImageView iv1 = (ImageView) view.findViewById(R.id.check);
            iv1.setVisibility(VISIBLE);
            iv1.setClickable(false);
            tv1.setText(SPHelper.getUserInfo().getName());
            String x = chatter.getScore();

            // The score is shown with its suffix only when it parses as a positive int. For
            // example, 85 shows, while 0 or -1 hides it. Null, 8.5 or other text throws and also
            // hides it.
            try {
                int x2 = Integer.parseInt(x);
                if (x2 > 0) {
                    tv3.setText(chatter.getScore() + "分");
                } else {
                    tv3.setVisibility(GONE);
                }
            } catch (Exception e) {
                tv3.setVisibility(GONE);
            }

            // Whatever the score, the check image ends up hidden.
            iv1.setVisibility(GONE);
            layout_new.addView(view);
        }
    }

    @OnClick({R.id.arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                // Expanding swaps the arrow icon and shows scroll2 for an index entry, or scroll
                // otherwise; collapsing reverses both. Only the container for the current simple
                // value is touched.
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

}
