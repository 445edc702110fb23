/*
 * Lets the user pick any of seven circles by checkbox and passes the choice on as one integer
 * mask. On create it binds the views, reads the incoming "circle" mask to pre-check boxes, and
 * adds a finish button. That button packs the checked boxes into a "select" extra and starts
 * PerSync or TaskEdit, chosen by the "fromPer" extra. Checkbox i stands for 2^(i+4), so encoding
 * and decoding both depend on the index order of checkboxs.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.performance.mubiao.PerSync;

import java.util.List;

import library.util.LogUtil;

public class TaskCustom extends BaseBackActionBar {

    @Bind({R.id.circle1_iv, R.id.circle2_iv, R.id.circle3_iv, R.id.circle4_iv, R.id.circle5_iv, R.id.circle6_iv, R.id.circle7_iv})
    List<CheckBox> checkboxs;

    @Bind({R.id.circle1, R.id.circle2, R.id.circle3, R.id.circle4, R.id.circle5, R.id.circle6, R.id.circle7})
    List<TextView> textViews;


    /**
     * Read from the launching intent's "fromPer" extra; it decides which activity receives the
     * mask.
     */
    boolean fromPer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitleColor(getString(R.string.title_task_custom_circle), R.color.color_text_black);
        setContentView(R.layout.ui_task_custom);
        // Binding must follow setContentView because the lists are filled from views in that
        // layout. The finish handler and the restore step below both index into these lists.
        ButterKnife.bind(this);
        fromPer = getIntent().getBooleanExtra("fromPer", false);

        addTitleRightView(getDefaultTextView(mContext, R.string.finish), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //选中项按位累加，第一项对应 16
                int sum = 0;
                // Example: with the first and third boxes checked, sum = 2^4 + 2^6 = 16 + 64 = 80;
                // with none checked it stays 0. Math.pow returns a double, so each step is cast
                // back to int.
                for (int i = 0; i < checkboxs.size(); i++) {
                    if (checkboxs.get(i).isChecked()) {
                        sum = (int) (sum + Math.pow(2, (i + 4)));
                    }
                }

                LogUtil.l(sum);
                Intent intent;
                if (fromPer) {
                    intent = new Intent(mContext, PerSync.class);
                } else {
                    // TaskEdit reads the "select" extra in onNewIntent and hands it to its
                    // fragment's setData.
                    intent = new Intent(mContext, TaskEdit.class);
                }
                intent.putExtra("select", sum);
                startActivity(intent);
                finish2();

            }
        });


        /**
         * 回显数据
         */
        int y = getIntent().getIntExtra("circle", 0);

        // Restores the mask passed as "circle", which defaults to 0 and leaves every box
        // unchecked. Each level tests one bit from 16 up to 1024 and goes deeper only when y is at
        // least that value. For a non-negative mask this gives the same result as a plain bit
        // test, so 80 (64 + 16) checks the first and third boxes. Bits below 16 or above 1024 are
        // ignored, and a negative value checks nothing.
        if (y >= 16) {
            if ((y & 16) == 16) {
                checkboxs.get(0).setChecked(true);
            }
            if (y >= 32) {
                if ((y & 32) == 32) {
                    checkboxs.get(1).setChecked(true);
                }
                if (y >= 64) {
                    if ((y & 64) == 64) {
                        checkboxs.get(2).setChecked(true);
                    }
                    if (y >= 128) {
                        if ((y & 128) == 128) {
                            checkboxs.get(3).setChecked(true);
                        }
                        if (y >= 256) {
                            if ((y & 256) == 256) {
                                checkboxs.get(4).setChecked(true);
                            }
                            if (y >= 512) {
                                if ((y & 512) == 512) {
                                    checkboxs.get(5).setChecked(true);
                                }
                                if (y >= 1024) {
                                    if ((y & 1024) == 1024) {
                                        checkboxs.get(6).setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Tapping a whole row flips its checkbox. Layout n maps to the checkbox at index n-1, so row n
     * controls the value 2^(n+3).
     */
    @OnClick({R.id.circle1_layout, R.id.circle2_layout, R.id.circle3_layout, R.id.circle4_layout, R.id.circle5_layout, R.id.circle6_layout, R.id.circle7_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle1_layout:
                checkboxs.get(0).setChecked(!checkboxs.get(0).isChecked());
                break;

            case R.id.circle2_layout:
                checkboxs.get(1).setChecked(!(checkboxs.get(1).isChecked()));
                break;

            case R.id.circle3_layout:
                checkboxs.get(2).setChecked(!(checkboxs.get(2).isChecked()));
                break;

            case R.id.circle4_layout:
                checkboxs.get(3).setChecked(!(checkboxs.get(3).isChecked()));
                break;
            case R.id.circle5_layout:
                checkboxs.get(4).setChecked(!(checkboxs.get(4).isChecked()));
                break;

            case R.id.circle6_layout:
                checkboxs.get(5).setChecked(!(checkboxs.get(5).isChecked()));
                break;

            case R.id.circle7_layout:
                checkboxs.get(6).setChecked(!(checkboxs.get(6).isChecked()));
                break;
        }
    }
}
