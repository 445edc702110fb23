/*
 * Provides a collapsible card that shows one assessment indicator, and under it one row per
 * evaluator with a weight, a score and a check icon. The constructors inflate wg_bohuil into the
 * card and bind its views. setData fills the header from a Chengji2Indexs and appends the
 * evaluator rows to layout1. The arrow then toggles the detail panel chosen by the item's type.
 * setCount must come before setData, and the row-level methods (setEditMode, setPingjiaLayout,
 * setWode, getCheckList) only see rows that setData has already added. In edit mode, each check
 * icon keeps its checked state in its content description, and getCheckList reads that state back.
 */
package com.lorsano.mworking.model.performance.shenpi;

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
import java.util.List;
import java.util.Locale;

import mvp.model.bean.performance.Chengji2Indexs;
import mvp.model.bean.performance.Chengji2IndexsValuer;
import mvp.model.bean.performance.TypeIndex;

public class ShenPiItem extends LinearLayout {
    @Bind(R.id.count)
    TextView count;

    /**
     * Holds the last item passed to setData. getCheckList copies its index and type into each
     * TypeIndex it returns.
     */
    Chengji2Indexs chatter;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.weight)
    TextView weight;
    Context context;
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
    @Bind(R.id.pingjia_layout)
    View pingjia_layout;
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

    /**
     * close is true while the detail panel is collapsed, so the first arrow tap expands it. simple
     * is set by setData and decides which of the two panels the arrow toggles.
     */
    boolean close = true;
    boolean simple = false;
    /**
     * Used in setData to format the begin and end values, which it treats as epoch milliseconds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());


    /**
     * The indicator number shown in the header. It is read only inside setData, so a later
     * setCount does not change a header already built.
     */
    int count2 = 1;

    public ShenPiItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Only stores the number. Call it before setData for the number to show.
     */
    public void setCount(int count) {
        this.count2 = count;

    }

    /**
     * Shows the evaluator section when the flag is true. When it is false, the check icon in every
     * existing row is also hidden.
     */
    public void setPingjiaLayout(boolean bushiWode) {
        pingjia_layout.setVisibility(bushiWode ? VISIBLE : GONE);
        if(!bushiWode){
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View view = layout1.getChildAt(i);
                ImageView ib = (ImageView) view.findViewById(R.id.check);
                TextView v1 = (TextView) view.findViewById(R.id.score);
                ib.setVisibility(GONE);
            }
        }
    }

    public ShenPiItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShenPiItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as its parent and binds the fields. Binding must follow
     * inflation, or the required views would not be found.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.wg_bohuil, this, true);
        ButterKnife.bind(this, this);


    }

    /**
     * A null item is ignored and leaves the card as it was. Items whose type is "index" fill only
     * the simple panel. All others get a time range, and for categories 2 and 3 a target and an
     * actual amount.
     */
    public void setData(Chengji2Indexs chat) {
        if (chat == null)
            return;
        this.chatter = chat;
        // Compared through getType(), so a null type throws here.
        simple = chat.getType().equals("index");
        String desc = chat.getDesc();
        weight.setText(chat.getWeight()+"%");
        if (simple) {
            name.setText("" + chat.getTitle());
            this.etDesc2.setText(desc);
        } else {
            long begin = chat.getBegin();
            long end = chat.getEnd();
            int type = chat.getCategory();

            etTime.setText(simpleDateFormat.format(begin) + " - " + simpleDateFormat.format(end));
            name.setText(chat.getTitle());
            etDesc.setText(desc);

            // Both categories show amounts. Any commas are removed from the value, and the cleaned
            // text is passed to PerEditBase.addComma for display. For example, a value of "1,234"
            // is cleaned to "1234" before formatting.
            if (type ==2 || type ==3) {
                String daibanDefault = chat.getValue()+"";
                if (!TextUtils.isEmpty(daibanDefault)) {
                    String trim = daibanDefault.trim().replaceAll(",", "");
                    if (!TextUtils.isEmpty(trim)) {
                        etMoney1.setText(PerEditBase.addComma(trim, etMoney1));
                    }
                }
                 // Reads the same value again, so the target field and the actual field show the
                 // same figure.
                 daibanDefault = chat.getValue()+"";
                if (!TextUtils.isEmpty(daibanDefault)) {
                    String trim = daibanDefault.trim().replaceAll(",", "");
                    if (!TextUtils.isEmpty(trim)) {
                        etMoney2.setText(PerEditBase.addComma(trim, etMoney2));
                    }
                }
            }
            // Category 1 hides both amount rows and their dividers. Categories 2 and 3 differ only
            // in the unit string appended to the labels. Any other category leaves the visibility
            // as the layout set it.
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

        // Builds the header label from the fixed prefix and count2. With count2 = 3, the prefix is
        // followed by "3".
        count.setText("考核指标"+count2);

        // Runs for both modes, so the title and both description views are filled whichever panel
        // is later expanded.
        name.setText(chat.getTitle());
        etDesc2.setText(chat.getDesc());
        etDesc.setText(chat.getDesc());
        if (simple) {
            etTime.setText("2016-06-06");

            etMoney1.setText(chat.getValue() + "");
            etMoney2.setText(chat.getValue() + "");
            tvMoney1.setText(getResources().getString(R.string.mubioa) + getResources().getString(R.string.per_add_type2));
            tvMoney2.setText(getResources().getString(R.string.shiji) + getResources().getString(R.string.per_add_type2));
        }

        // Each evaluator becomes one inflated row appended to layout1. The container is not
        // cleared first, so a second setData call adds a second set of rows after the first.
        List<Chengji2IndexsValuer> valuer1 = chat.getValuer();
        for (int i = 0; i < valuer1.size(); i++) {

            Chengji2IndexsValuer valuer = valuer1.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.wg_kaohe_pingjiaren, null);
            TextView t1 = (TextView) view.findViewById(R.id.name);
            TextView t2 = (TextView) view.findViewById(R.id.weight);
            TextView t3 = (TextView) view.findViewById(R.id.score);
            t3.setVisibility(VISIBLE);
            ImageView iv = (ImageView) view.findViewById(R.id.check);
            iv.setVisibility(VISIBLE);
            iv.setClickable(false);
            t1.setText(valuer.getName());
            // The evaluator id is stored as the hint of the name view, which is where getCheckList
            // reads it back.
            t1.setHint(valuer.getEid());
            t2.setText(valuer.getWeight()+"%");
            String s = valuer.getScore();
            // Only a positive integer score is shown. "85" becomes "85分", while "0", "-3", a
            // non-numeric text or null (which makes parseInt throw) hide the score view.
            try {
                int i1 = Integer.parseInt(s);
                if(i1>0){
                    t3.setText(valuer.getScore()+ "分");
                }else {
                    t3.setVisibility(GONE);
                }
            } catch (Exception e) {
                t3.setVisibility(GONE);

            }


            // An argue value of 1 shows the completed icon and 0 shows the default icon. Any other
            // value keeps the icon from the row layout.
            if (valuer.getArgue() == 1) {
                iv.setImageResource(R.drawable.icon_step_complted);
            } else if (valuer.getArgue() == 0) {
                iv.setImageResource(R.drawable.icon_step_default);
            }
            layout1.addView(view);
        }
    }

    /**
     * Toggles close and swaps the arrow icon. It shows or hides scroll2 for simple items, or
     * scroll otherwise, so it relies on setData having set simple.
     */
    @OnClick(R.id.arrow)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrow:
                if (close) {
                    //展开
                    close = false;
                    arrow.setImageResource(R.drawable.kaohe_zhankai);
                    if (simple) {
                        scroll2.setVisibility(VISIBLE);
                    } else {
                        scroll.setVisibility(VISIBLE);
                    }
                } else {
                    //收起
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
     * Returns one TypeIndex for each row whose check icon is marked "checked", in row order. An
     * empty list means no row was selected. The eid comes from the name view's hint, and the index
     * and type come from chatter, so setData must have run.
     */
    public List<TypeIndex> getCheckList() {
        List<TypeIndex> que = new ArrayList<TypeIndex>();
        for (int i = 0; i < layout1.getChildCount(); i++) {
            View view = layout1.getChildAt(i);
            ImageView ib = (ImageView) view.findViewById(R.id.check);
            // Only the listener installed by setEditMode(true) ever sets the "checked"
            // description, so selection is read from that string and not from the icon image.
            if (ib.getContentDescription().equals("checked")) {
                TextView v1 = (TextView) view.findViewById(R.id.name);
                String trim = v1.getHint().toString();
                TypeIndex typeIndex = new TypeIndex();
                typeIndex.setEid(trim);
                typeIndex.setIndex(chatter.getIndex());
                typeIndex.setType(chatter.getType());
                que.add(typeIndex);
            }
        }
        return que;
    }

    /**
     * With true, every row's check icon is reset to unchecked with the default icon, and a toggle
     * listener is attached, which discards any icon that setData chose from argue. With false,
     * both the check icon and the score are hidden in every row.
     */
    public void setEditMode(boolean edit) {
        if (edit) {
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View view = layout1.getChildAt(i);
                final ImageView ib = (ImageView) view.findViewById(R.id.check);
                ib.setImageResource(R.drawable.icon_step_default);
                ib.setContentDescription("unchecked");
                // Flips the row between "unchecked" and "checked", updating the icon and the
                // description together so that getCheckList sees the same state the user sees.
                ib.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ib.getContentDescription().equals("unchecked")) {
                            ib.setImageResource(R.drawable.icon_step_complted);
                            ib.setContentDescription("checked");
                        } else if (ib.getContentDescription().equals("checked")) {
                            ib.setImageResource(R.drawable.icon_step_default);
                            ib.setContentDescription("unchecked");
                        }
                    }
                });
            }
        } else {

            // Hides the scores as well, so a later setWode(true) is needed to show them again.
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View view = layout1.getChildAt(i);
                ImageView ib = (ImageView) view.findViewById(R.id.check);
                TextView v1 = (TextView) view.findViewById(R.id.score);
                ib.setVisibility(GONE);
                v1.setVisibility(GONE);
            }
        }
    }

    /**
     * Only true has an effect. It shows the score view in every row, including rows where setData
     * had hidden a score that was not positive.
     */
    public void setWode(boolean b) {
        if(b){
            for (int i = 0; i < layout1.getChildCount(); i++) {
                View view = layout1.getChildAt(i);
                TextView v1 = (TextView) view.findViewById(R.id.score);
                v1.setVisibility(VISIBLE);
            }
        }
    }
}
