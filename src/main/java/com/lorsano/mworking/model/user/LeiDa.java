/*
 * Screen that shows five scores for a user, both on a SpiderWebScoreView and as numbers in five
 * text views. With no "eid" extra it requests the current user's own scores. Otherwise it sets
 * that id as the whom field of the GetCreditRU request and uses the his_power title. The response
 * holds the user's scores and a maximum for each one; the chart scales each score against its
 * maximum, while the text views show the raw values.
 */
package com.lorsano.mworking.model.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import library.widget.CircularLayout;
import library.widget.SpiderWebScoreView;

import mvp.model.bean.user.Power;
import mvp.model.bean.user.PowerMax;
import mvp.model.bean.user.PowerMe;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.setting.GetCreditRU;

public class LeiDa extends BaseBackActionBar {
  String eid;
  @Bind(R.id.spiderWeb_mainActivity_2)  SpiderWebScoreView spiderWebMainActivity2;
  /**
   * Upper bound passed to setScores; scale maps onto 0..5 with its own literal, so the two must
   * change together.
   */
  float max = 5f;
  @Bind(R.id.layout_mainActivity_circular2)  CircularLayout layoutMainActivityCircular2;
  @Bind(R.id.tv1)  TextView tv1;
  @Bind(R.id.tv2)  TextView tv2;
  @Bind(R.id.tv3)  TextView tv3;
  @Bind(R.id.tv4)  TextView tv4;
  @Bind(R.id.tv5)  TextView tv5;

  /**
   * Maps me onto 0..5 relative to top, e.g. me 3 and top 6 give 3/6*5 = 2.5; a top of 0 yields 0
   * instead of dividing by zero.
   */
  private static float scale(double me, double top) {
    if (top == 0) return 0F;
    return (float) me / (float) top * 5.0F;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ui_leida);
    ButterKnife.bind(this);
    eid = getIntent().getStringExtra("eid");
    String uid = UserInfo.getUserInfo().getUid();
    GetCreditRU.Body body = new GetCreditRU.Body();
    body.setUid(uid);
    if (TextUtils.isEmpty(eid)) setActionbarTitle(getString(R.string.my_power));
    else {
      setActionbarTitle(getString(R.string.his_power));
      body.setWhom(eid);
    }
    // The right title icon opens a web page with the scoring rules, passing the current user's
    // uid.
    addTitleRightView(getDefaultImageView(mContext, R.drawable.right_tips), view ->{
      startActivity(WebActivity.getIntent(
          mContext,
          getString(R.string.power_tips),
          "http://app.example/portal/webpc/webview/point/view/radar_rule.html?uid="+ UserInfo.getUserInfo().getUid()));
    });

    GetCreditRU getCreditRU = new GetCreditRU();
    getCreditRU.setBody(body);
    getCreditRU.execute(new BaseSubscriber<Power>(mContext) {
      @Override public void onResponseSuccess(Power data) {
        PowerMe powerMe=data.getMe();
        PowerMax powerMax=data.getMax();
        // each score is scaled to the 0..5 range of the radar chart
        spiderWebMainActivity2.setScores(max,new float[]{scale(powerMe.getStudy(), powerMax.getStudy())
            ,scale(powerMe.getFriend(), powerMax.getFriend()),scale(powerMe.getHelp(), powerMax.getHelp()),
        scale(powerMe.getHot(), powerMax.getHot()),scale(powerMe.getJoin(), powerMax.getJoin())
        });

        // Unscaled values, in the chart's order: study, friend, help, hot, join.
        tv1.setText("" + powerMe.getStudy());
        tv2.setText("" + powerMe.getFriend());
        tv3.setText("" + powerMe.getHelp());
        tv4.setText("" + powerMe.getHot());
        tv5.setText("" + powerMe.getJoin());
      }
    });

  }
}
