/*
 * A LinearLayout that inflates its own layout and shows one assessment item: its title, weight,
 * description and, for the detailed kind, a time range and an optional amount row. setData reads a
 * KaoHeDataSchemaIndexs and chooses simple mode when its type is "index", or detailed mode
 * otherwise. It stores that choice in `simple`, which onClick later reads to decide whether the
 * arrow toggles the scroll2 panel or the scroll panel. `close` records whether the panel is
 * collapsed, and the arrow icon is swapped on each toggle. The view fields are filled by
 * ButterKnife in init, which every constructor calls before setData or onClick can run.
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
import java.util.Locale;

import mvp.model.bean.performance.KaoHeDataSchemaIndexs;

public class MuBiaoItem extends LinearLayout {

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.et_money)
    TextView etMoney;
    @Bind(R.id.money_layout)
    LinearLayout moneyLayout;
    @Bind(R.id.money_line)
    View moneyLine;
    @Bind(R.id.et_desc)
    TextView etDesc;
    @Bind(R.id.et_desc2)
    TextView etDesc2;
    Context context;
    @Bind(R.id.scroll)
    LinearLayout scroll;
    @Bind(R.id.scroll_simple)
    LinearLayout scroll2;
    /**
     * Holds the last non-null item passed to setData.
     */
    KaoHeDataSchemaIndexs chatter;

    public MuBiaoItem(Context context) {
        super(context);
        init(context);
    }

    public MuBiaoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MuBiaoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * True means the next arrow click expands the panel, so the first click expands it.
     */
    boolean close = true;
    /**
     * Stays true until setData sees a type other than "index", so an arrow click before any data
     * toggles scroll2.
     */
    boolean simple = true;

    /**
     * One formatter per item; it renders the begin and end times as year/month/day and a 24-hour
     * hour:minute.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

    private void init(Context context) {
        this.context = context;
        // With attachToRoot set to true, the inflated views become children of this layout, which
        // is why ButterKnife.bind(this, this) can find their ids here.
        LayoutInflater.from(context).inflate(R.layout.wg_kaohe_zhibiao, this, true);
        ButterKnife.bind(this, this);
    }

    public void setData(KaoHeDataSchemaIndexs ka) {
        if (ka != null) {
            chatter = ka;
            // A null type throws a NullPointerException here, because equals is called on the
            // value that getType returns.
            simple = ka.getType().equals("index");
            String desc = ka.getDesc();
            // The weight is shown with a percent sign; for example, a weight of 30 shows "30%".
            weight.setText(ka.getWeight() + "%");
            if (simple) {
                // The empty-string concatenation shows a null title as the text "null" instead of
                // passing null to setText.
                name.setText("" + ka.getTitle());
                etDesc2.setText(desc);
            } else {
                long begin = ka.getBegin();
                long end = ka.getEnd();
                int type = ka.getCategory();
                // DateFormat.format accepts a Number and treats it as epoch milliseconds, so begin
                // and end are formatted as times.
                etTime.setText(simpleDateFormat.format(begin) + " - " + simpleDateFormat.format(end));
                name.setText(ka.getTitle());
                etDesc.setText(desc);

                // Only categories 2 and 3 fill the amount; with category 1, etMoney keeps whatever
                // text it had before.
                if (type == 2 || type == 3) {
                    String value = ka.getValue() + "";
                    if (!TextUtils.isEmpty(value)) {
                        // The value is trimmed and its commas removed before it is handed to
                        // PerEditBase.addComma; for example, " 1,234 " becomes "1234".
                        value = value.trim().replaceAll(",", "");
                        if (!TextUtils.isEmpty(value)) {
                            etMoney.setText(PerEditBase.addComma(value, etMoney));
                        }
                    }
                }

                // The category decides whether the amount row and its divider line are visible,
                // and which label tvMoney shows. A category other than 1, 2 or 3 leaves both views
                // as they were.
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
        }
    }

    @OnClick({
            R.id.arrow
    })
    public void onClick(View view) {
        // Only the arrow id is handled, matching the single id in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.arrow:
                // Each click flips `close`, swaps the arrow icon, and shows or hides only the
                // panel for the current mode; the other panel is left untouched.
                if (close) {
                    close = false;
                    arrow.setImageResource(R.drawable.kaohe_zhankai);
                    if (simple) {
                        scroll2.setVisibility(View.VISIBLE);
                    } else
                        scroll.setVisibility(View.VISIBLE);
                } else {
                    close = true;
                    arrow.setImageResource(R.drawable.kaohe_shouqi);
                    if (simple) {
                        scroll2.setVisibility(View.GONE);
                    } else
                        scroll.setVisibility(View.GONE);
                }
                break;
        }
    }
}
