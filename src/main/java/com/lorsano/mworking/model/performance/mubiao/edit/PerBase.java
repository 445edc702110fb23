/*
 * Holds the form shared by the screens in this package. onCreate sets the ui_per_add layout and
 * binds every @Bind field below to its view through ButterKnife. The class also keeps two date
 * formats for subclasses, and beyond this setup it has no behavior of its own. Subclasses such as
 * PerDetailBase configure and fill the bound views only after super.onCreate returns.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

import library.widget.ShSwitchView;

public class PerBase extends BaseBackActionBar {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_begin)
    TextView tvBegin;
    /**
     * Bound as a TextView although named like an edit field, so only TextView methods apply;
     * etDpt, etEnd and etDesc are the same.
     */
    @Bind(R.id.et_begin)
    TextView etBegin;
    @Bind(R.id.dpt_layout)
    LinearLayout dpt_layout;
    @Bind(R.id.et_dpt)
    TextView etDpt;
    @Bind(R.id.tv_dpt)
    TextView tvDpt;
    @Bind(R.id.arrow_dpt)
    ImageView arrowDpt;
    @Bind(R.id.dpt_line)
    View dpt_line;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.et_end)
    TextView etEnd;
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.type1)
    RadioButton type1;
    @Bind(R.id.type2)
    RadioButton type2;
    @Bind(R.id.type3)
    RadioButton type3;
    @Bind(R.id.tv_type)
    TextView tvType;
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
    @Bind(R.id.desc_layout)
    LinearLayout descLayout;
    @Bind(R.id.sync_title1)
    TextView sync_title1;
    @Bind(R.id.switch_repeat)
    ShSwitchView switch_repeat;
    @Bind(R.id.sync_layout)
    RelativeLayout sync_layout;
    @Bind(R.id.da_layout)
    LinearLayout da_layout;
    @Bind(R.id.zituandui)
    View zituandui;
    @Bind(R.id.geren)
    View geren;
    @Bind(R.id.chaijie_line)
    View chaijie_line;
    @Bind(R.id.tmp_line)
    View tmp_line;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.arrow_begin)
    ImageView arrowBegin;
    @Bind(R.id.arrow_end)
    ImageView arrowEnd;
    @Bind(R.id.arrow_desc)
    ImageView arrowDesc;
    @Bind(R.id.bottom_2layout)
    View bottom_2layout;
    @Bind(R.id.save)
    TextView saveTv;
    @Bind(R.id.publish)
    TextView publishTv;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Date part, built with the device's default locale. It is paired with simpleDateFormat3 to
     * show a moment as the date, then the weekday, then hour:minute.
     */
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each @Bind id
        // in this content view and fails if one is missing.
        setContentView(R.layout.ui_per_add);
        ButterKnife.bind(this);

    }
}
