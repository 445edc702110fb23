/*
 * Lets the user pick one of four options, marking the choice by showing that option's check image
 * and hiding the others. The launching intent supplies the starting choice and whether only the
 * second option stays selectable. The title-bar finish button sends the marked option back as the
 * select extra. The fourth option instead opens TaskCustom with request 11, and when that returns
 * OK its data becomes this screen's result.
 */
package com.lorsano.mworking.model.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

public class TaskCircle extends BaseBackActionBar {
    @Bind(R.id.circle1)
    TextView circle1;
    @Bind(R.id.circle2)
    TextView circle2;
    @Bind(R.id.circle3)
    TextView circle3;
    @Bind(R.id.circle4)
    TextView circle4;
    @Bind(R.id.circle1_iv)
    ImageView circle1Iv;
    @Bind(R.id.circle2_iv)
    ImageView circle2Iv;
    @Bind(R.id.circle3_iv)
    ImageView circle3Iv;
    @Bind(R.id.circle4_iv)
    ImageView circle4Iv;
    @Bind(R.id.circle1_layout)
    FrameLayout circle1Layout;
    @Bind(R.id.circle2_layout)
    FrameLayout circle2Layout;
    @Bind(R.id.circle3_layout)
    FrameLayout circle3Layout;
    @Bind(R.id.circle4_layout)
    FrameLayout circle4Layout;
    /**
     * Read from the intent only to be passed on unchanged to TaskCustom.
     */
    boolean fromPer = false;
    /**
     * When true, only the second option can be tapped.
     */
    boolean middle;
    /**
     * Starting choice from the intent: 1 to 3 mark those options, and 16 or more marks the fourth.
     * Any other value, 0 by default, leaves the images as the layout sets them.
     */
    int circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitleColor(getString(R.string.title_task_circle), R.color.color_text_black);
        setContentView(R.layout.ui_task_circle);
        ButterKnife.bind(this);
        // Checks the images in order 1 to 3 and returns the first visible one's number. Select is
        // therefore 0 when the fourth option or none is marked; after tapping the third option,
        // select is 3.
        addTitleRightView(getDefaultTextView(mContext, R.string.finish), view -> {
            int i = 0;
            if (circle1Iv.getVisibility() == View.VISIBLE) {
                i = 1;
            } else if (circle2Iv.getVisibility() == View.VISIBLE) {
                i = 2;
            } else if (circle3Iv.getVisibility() == View.VISIBLE) {
                i = 3;
            }
            Intent intent = new Intent();
            intent.putExtra("select", i);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        fromPer = getIntent().getBooleanExtra("fromPer", false);
        circle = getIntent().getIntExtra("circle", 0);
        // Each branch calls reset first so only one image ends up shown.
        if (circle == 1) {
            reset();
            circle1Iv.setVisibility(View.VISIBLE);
        } else if (circle == 2) {
            reset();
            circle2Iv.setVisibility(View.VISIBLE);
        } else if (circle == 3) {
            reset();
            circle3Iv.setVisibility(View.VISIBLE);
        } else if (circle >= 16) {
            reset();
            circle4Iv.setVisibility(View.VISIBLE);
        }
        middle = getIntent().getBooleanExtra("middle", false);
        String s1 = getString(R.string.task_gongzuori);
        String s2 = getString(R.string.task_zhouyizhizhouwu);
        SpannableString sp = new SpannableString(s1 + s2);
        // The third option's label joins two strings, and the second part is always given the
        // secondary colour.
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), 0, s1.length(), 0x00000021);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), s1.length(), ((s1 + s2).length()), 0x00000021);
        // The span added last over the first part wins, so that part shows secondary in middle
        // mode and black otherwise.
        if (middle) {
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, s1.length(), 0x00000021);
        } else {
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), 0, s1.length(), 0x00000021);
        }
        circle3.setText(sp);
        // Disabling layouts 1, 3 and 4 leaves only option 2 clickable. Options 1 and 4 are greyed
        // here because option 3 already got its grey through the span.
        if (middle) {
            circle1Layout.setEnabled(false);
            circle3Layout.setEnabled(false);
            circle4Layout.setEnabled(false);
            circle1.setTextColor(getResources().getColor(R.color.color_text_second));
            circle4.setTextColor(getResources().getColor(R.color.color_text_second));
        }
    }

    @OnClick({R.id.circle1_layout, R.id.circle2_layout, R.id.circle3_layout, R.id.circle4_layout})
    public void onClick(View view) {
        // Options 1 to 3 move the mark at once and wait for the finish button. Option 4 leaves the
        // mark unchanged until TaskCustom returns OK.
        switch (view.getId()) {
            case R.id.circle1_layout:
                reset();
                circle1Iv.setVisibility(View.VISIBLE);
                break;
            case R.id.circle2_layout:
                reset();
                circle2Iv.setVisibility(View.VISIBLE);
                break;
            case R.id.circle3_layout:
                reset();
                circle3Iv.setVisibility(View.VISIBLE);
                break;
            case R.id.circle4_layout:
                // Forwards the starting choice and fromPer; request code 11 must match the check
                // in onActivityResult.
                startActivityForResult(new Intent(mContext, TaskCustom.class).putExtra("circle", circle).putExtra("fromPer", fromPer), 11);
                break;
        }
    }

    /**
     * Hides all four check images; every caller shows one right after, so at most one stays
     * marked.
     */
    private void reset() {
        circle1Iv.setVisibility(View.GONE);
        circle2Iv.setVisibility(View.GONE);
        circle3Iv.setVisibility(View.GONE);
        circle4Iv.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled result, leaves this screen open with its previous
        // mark.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            reset();
            // The caller receives TaskCustom's data unchanged here rather than a select extra.
            circle4Iv.setVisibility(View.VISIBLE);
            // The result must be set before finishing, otherwise it is not delivered
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
