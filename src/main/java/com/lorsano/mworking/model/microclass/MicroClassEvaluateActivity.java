/*
 * Collects a one-to-five star rating and a text comment and returns them to the caller. onCreate
 * binds views, adds a send button, reads the "icon" and "title" extras and shows them through
 * initData. Star clicks update the star images and the value field. Send returns both only when a
 * star is chosen and the comment is non-blank.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

import library.util.UriUtil;

public class MicroClassEvaluateActivity extends BaseBackActionBar {

  @Bind(R.id.user_icon_sdv)                 SimpleDraweeView userIconSdv;
  @Bind(R.id.title_tv)                      TextView         titleTv;
  @Bind(R.id.star_1)                        ImageView        star1;
  @Bind(R.id.star_2)                        ImageView        star2;
  @Bind(R.id.star_3)                        ImageView        star3;
  @Bind(R.id.star_4)                        ImageView        star4;
  @Bind(R.id.star_5)                        ImageView        star5;
  @Bind(R.id.evaluate_et)                   EditText         evaluateEt;
  private String                            icon;
  private String                            title;
  /**
   * Holds the chosen star count, 1 to 5 once a star is tapped; 0 means nothing is chosen yet and
   * blocks sending.
   */
  private int                               value = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_micro_class_evaluate);

    ButterKnife.bind(this);
    setSwipeBackEnable(false);
    setActionbarTitle("评价");

    addTitleRightView(getDefaultTextView(mContext, R.string.button_send), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both checks must pass: a value of 0, or a comment that is empty after trimming, shows a
        // toast and keeps the screen open.
        if (value == 0 || TextUtils.isEmpty(evaluateEt.getText().toString().trim())) {
          showToast("分数或评论内容不能为空！", 1);
        } else {
          Intent intent = new Intent();
          // The result carries "evaluate" (the trimmed text) and "value" (the int star count) with
          // RESULT_OK.
          intent.putExtra("evaluate", evaluateEt.getText().toString().trim());
          intent.putExtra("value", value);
          setResult(RESULT_OK, intent);
          finish();
        }
      }
    });

    // These are read before initData because it depends on both fields being set.
    icon = getIntent().getStringExtra("icon");
    title = getIntent().getStringExtra("title");

    initData();
  }

  private void initData() {
    // Empty or missing extras leave the layout's default image and title in place; the icon string
    // is turned into a URI by UriUtil.getHttpUri.
    if (!TextUtils.isEmpty(icon)) {
      userIconSdv.setImageURI(UriUtil.getHttpUri(icon));
    }
    if (!TextUtils.isEmpty(title)) {
      titleTv.setText(title);
    }
  }

  /**
   * Each case fills stars 1 through n, empties the rest and sets value to n, so the images always
   * match value. For example, tapping star_3 after star_5 fills stars 1 to 3, empties stars 4 and
   * 5 and lowers value from 5 to 3.
   */
  @OnClick({R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.star_1:
        star1.setImageResource(R.drawable.micro_class_star);
        star2.setImageResource(R.drawable.micro_class_no_star);
        star3.setImageResource(R.drawable.micro_class_no_star);
        star4.setImageResource(R.drawable.micro_class_no_star);
        star5.setImageResource(R.drawable.micro_class_no_star);
        value = 1;

        break;
      case R.id.star_2:
        star1.setImageResource(R.drawable.micro_class_star);
        star2.setImageResource(R.drawable.micro_class_star);
        star3.setImageResource(R.drawable.micro_class_no_star);
        star4.setImageResource(R.drawable.micro_class_no_star);
        star5.setImageResource(R.drawable.micro_class_no_star);
        value = 2;


        break;
      case R.id.star_3:
        star1.setImageResource(R.drawable.micro_class_star);
        star2.setImageResource(R.drawable.micro_class_star);
        star3.setImageResource(R.drawable.micro_class_star);
        star4.setImageResource(R.drawable.micro_class_no_star);
        star5.setImageResource(R.drawable.micro_class_no_star);
        value = 3;

        break;
      case R.id.star_4:
        star1.setImageResource(R.drawable.micro_class_star);
        star2.setImageResource(R.drawable.micro_class_star);
        star3.setImageResource(R.drawable.micro_class_star);
        star4.setImageResource(R.drawable.micro_class_star);
        star5.setImageResource(R.drawable.micro_class_no_star);
        value = 4;

        break;
      case R.id.star_5:
        star1.setImageResource(R.drawable.micro_class_star);
        star2.setImageResource(R.drawable.micro_class_star);
        star3.setImageResource(R.drawable.micro_class_star);
        star4.setImageResource(R.drawable.micro_class_star);
        star5.setImageResource(R.drawable.micro_class_star);
        value = 5;


        break;
    }
  }
}
