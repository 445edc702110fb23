/*
 * Shows one appealed indicator (Chengji2Indexs) as a collapsible card that inflates its own layout
 * and binds its views on construction. setData fills in the weight, title, time range, description
 * and category-specific money rows, and appends one evaluator row per valuer into layout1. The
 * arrow toggles the detail section: scroll for normal items, scroll2 for items of type "index".
 * setEditMode turns each row's check icon into a toggle, with its state kept in the icon's content
 * description. getCheckList reads those states back as TypeIndex objects, using the eid stored in
 * each name view's hint. Call setCount before setData, and setData before setEditMode or
 * getCheckList.
 */
package com.lorsano.mworking.model.performance.kaohe;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mvp.model.bean.performance.Chengji2Indexs;
import mvp.model.bean.performance.Chengji2IndexsValuer;
import mvp.model.bean.performance.TypeIndex;

public class ShenSuItem extends LinearLayout {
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
    @Bind(R.id.layout1)
    LinearLayout layout1;

    @Bind(R.id.pingjia_layout)
    View pingjia_layout;

    /**
     * Saved in init and used by setData to inflate one row per valuer.
     */
    Context context;
    /**
     * Kept by setData because getCheckList copies its index and type into each TypeIndex it
     * returns.
     */
    Chengji2Indexs chatter;
    /**
     * close starts true, meaning collapsed, and onClick flips it on each arrow tap. simple is set
     * by setData and decides which section the arrow toggles.
     */
    boolean close = true;
    boolean simple = false;
    /**
     * Defaults to 1 and appears only in the label that setData writes.
     */
    int count2 = 1;


    public void setPingjiaLayout(boolean visiable) {
        pingjia_layout.setVisibility(visiable ? VISIBLE : GONE);
    }

    /**
     * Only stores the number. The visible label changes on the next setData call, so this must
     * come first.
     */
    public void setCount(int count) {
        this.count2 = count;

    }

    /**
     * Formats begin and end millis with minute precision on a 24-hour clock, in the device's
     * default time zone.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

    public ShenSuItem(Context context) {
        super(context);
        init(context);
    }

    public ShenSuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShenSuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout.
        // ButterKnife.bind must follow, or the required views would not be found yet.
        LayoutInflater.from(context).inflate(R.layout.wg_bohuil, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A null argument is ignored and the previous content stays. Each call appends valuer rows to
     * layout1 without removing earlier ones.
     */
    public void setData(Chengji2Indexs chatter) {
        if (chatter == null) {
            return;
        }
        this.chatter = chatter;
        this.simple = chatter.getType().equals("index");
        String desc = chatter.getDesc();
        weight.setText(chatter.getWeight() + "%");
        if (simple) {
            name.setText("" + chatter.getTitle());
            etDesc2.setText(desc);
        } else {
            long begin = chatter.getBegin();
            long end = chatter.getEnd();
            int type = chatter.getCategory();
            etTime.setText(df.format(new Date(begin)) + " - " + df.format(new Date(end)));
            name.setText(chatter.getTitle());
            etDesc.setText(desc);

            // For categories 2 and 3, the value is turned into a string, its commas are stripped
            // and PerEditBase.addComma formats it again. For example, "1,200" becomes "1200"
            // before formatting. Both money fields receive the same value.
            if (type == 2 || type == 3) {
                //去掉逗号后按金额格式重新加逗号
                String s1 = chatter.getValue() + "";
                if (!TextUtils.isEmpty(s1)) {
                    s1 = s1.trim().replaceAll(",", "");
                    if (!TextUtils.isEmpty(s1)) {
                        etMoney1.setText(PerEditBase.addComma(s1, etMoney1));
                    }
                }
                //去掉逗号后按金额格式重新加逗号
                String s = chatter.getValue() + "";
                if (!TextUtils.isEmpty(s)) {
                    s = s.trim().replaceAll(",", "");
                    if (!TextUtils.isEmpty(s)) {
                        etMoney2.setText(PerEditBase.addComma(s, etMoney2));
                    }
                }
            }
            // Category 1 hides both money rows and their lines. Categories 2 and 3 show them with
            // a prefix string joined to a per-category string. Any other category keeps the
            // visibility set by the layout.
            if (type == 1) {
                moneyLayout1.setVisibility(GONE);
                moneyLine1.setVisibility(GONE);
                moneyLayout2.setVisibility(GONE);
                moneyLine2.setVisibility(GONE);
            } else if (type == 2) {
                moneyLayout1.setVisibility(VISIBLE);
                moneyLine1.setVisibility(VISIBLE);
                moneyLayout2.setVisibility(VISIBLE);
                moneyLine2.setVisibility(VISIBLE);
                tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type2));
                tvMoney2.setText(getResources().getString(R.string.shiji) + getResources().getString(R.string.per_add_type2));
            } else if (type == 3) {
                moneyLayout1.setVisibility(VISIBLE);
                moneyLine1.setVisibility(VISIBLE);
                moneyLayout2.setVisibility(VISIBLE);
                moneyLine2.setVisibility(VISIBLE);
                tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type3));
                tvMoney2.setText(getResources().getString(R.string.shiji) + getResources().getString(R.string.per_add_type3));
            }

        }

        // Runs for both branches and overwrites name, both descriptions and the time range again.
        // With count2 = 3, the label is the fixed prefix followed by "3".
        count.setText("申诉指标" + count2);
        name.setText(chatter.getTitle());
        etDesc2.setText(chatter.getDesc());
        etDesc.setText(chatter.getDesc());
        etTime.setText(df.format(new Date(chatter.getBegin()))
                + " - " + df.format(new Date(chatter.getEnd())));
        // Index items show the raw value, without comma formatting, in both money fields, labelled
        // with the category-2 strings.
        if (simple) {
            etMoney1.setText(chatter.getValue() + "");
            etMoney2.setText(chatter.getValue() + "");
            moneyLayout1.setVisibility(VISIBLE);
            moneyLine1.setVisibility(VISIBLE);
            moneyLayout2.setVisibility(VISIBLE);
            moneyLine2.setVisibility(VISIBLE);
            tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type2));
            tvMoney2.setText(getResources().getString(R.string.shiji) + getResources().getString(R.string.per_add_type2));
        }

        List<Chengji2IndexsValuer> valuers = chatter.getValuer();
        for (int i = 0; i < valuers.size(); i++) {
            Chengji2IndexsValuer valuer = valuers.get(i);
            // The row is inflated with no parent, so it gets its layout params only when added to
            // layout1. The eid is hidden in the name view's hint for getCheckList to read back.
            View view = LayoutInflater.from(context).inflate(R.layout.wg_kaohe_pingjiaren, null);
            TextView tv1 = (TextView) view.findViewById(R.id.name);
            TextView tv2 = (TextView) view.findViewById(R.id.weight);
            TextView tv3 = (TextView) view.findViewById(R.id.score);
            tv3.setVisibility(VISIBLE);
            ImageView iv1 = (ImageView) view.findViewById(R.id.check);
            iv1.setVisibility(VISIBLE);
            iv1.setClickable(false);
            tv1.setText(valuer.getName());
            tv2.setText(valuer.getWeight() + "%");
            tv1.setHint(valuer.getEid());
            String x = valuer.getScore();
            // The score must parse as an integer. A positive value such as "85" shows as "85分".
            // Zero, negative, decimal ("8.5") or null input hides the score view.
            try {
                int x2 = Integer.parseInt(x);
                if (x2 > 0) {
                    tv3.setText(valuer.getScore() + "分");
                } else {
                    tv3.setVisibility(GONE);
                }

            } catch (Exception e) {
                tv3.setVisibility(GONE);

            }
            // Argue 1 shows the completed icon and 0 the default icon. Other values keep the
            // layout's image. The icon was made non-clickable above until edit mode attaches a
            // listener.
            if (valuer.getArgue() == 1) {
                iv1.setImageResource(R.drawable.icon_step_complted);
            } else if (valuer.getArgue() == 0) {
                iv1.setImageResource(R.drawable.icon_step_default);
            }
            layout1.addView(view);
        }
    }


    /**
     * Each tap flips close. Expanding swaps in the kaohe_zhankai icon and collapsing the
     * kaohe_shouqi icon. Only the section chosen by simple changes, so before setData the tap
     * toggles scroll.
     */
    @OnClick({R.id.arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                if (close) {
                    close = false;
                    this.arrow.setImageResource(R.drawable.kaohe_zhankai);
                    if (simple) {
                        scroll2.setVisibility(VISIBLE);
                    } else {
                        scroll.setVisibility(VISIBLE);
                    }

                } else {
                    close = true;
                    this.arrow.setImageResource(R.drawable.kaohe_shouqi);
                    if (simple) {
                        scroll2.setVisibility(GONE);
                    } else {
                        scroll.setVisibility(GONE);
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * Collects the rows whose icon content description is "checked". Each row gives its eid from
     * the name hint, plus the indicator's index and type from chatter. Rows never reset by
     * setEditMode(true) keep whatever description the row layout sets.
     */
    public List<TypeIndex> getCheckList() {
        List<TypeIndex> eids = new ArrayList<>();
        for (int i = 0; i < layout1.getChildCount(); i++) {
            View view = layout1.getChildAt(i);
            final ImageView ib = (ImageView) view
                    .findViewById(R.id.check);

            if (ib.getContentDescription().equals("checked")) {
                TextView tv1 = (TextView) view.findViewById(R.id.name);
                String eid = tv1.getHint().toString();
                TypeIndex typeIndex = new TypeIndex();
                typeIndex.setEid(eid);
                typeIndex.setIndex(chatter.getIndex());
                typeIndex.setType(chatter.getType());
                eids.add(typeIndex);
            }
        }
        return eids;
    }

    public void setEditMode(boolean edit) {
        if (edit) {
            // Resets every icon to the default image and "unchecked" before attaching a toggle.
            // setOnClickListener also makes the icon clickable again, undoing setClickable(false)
            // from setData.
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View view = layout1.getChildAt(i);
                final ImageView ib = (ImageView) view
                        .findViewById(R.id.check);
                ib.setImageResource(R.drawable.icon_step_default);
                ib.setContentDescription("unchecked");
                ib.setOnClickListener(v -> {
                    // The content description doubles as the checked state that getCheckList
                    // reads. A tap switches between the two values and their icons.
                    if (ib.getContentDescription().equals("unchecked")) {
                        ib.setImageResource(R.drawable.icon_step_complted);
                        ib.setContentDescription("checked");
                    } else if (ib.getContentDescription().equals("checked")) {
                        ib.setImageResource(R.drawable.icon_step_default);
                        ib.setContentDescription("unchecked");
                    }
                });
            }
        } else {
            // Leaving edit mode only hides the icons. Their content descriptions are kept, so
            // getCheckList still reports the rows left checked.
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View view = layout1.getChildAt(i);
                final ImageView ib = (ImageView) view
                        .findViewById(R.id.check);
                ib.setVisibility(GONE);
            }
        }

    }
}
