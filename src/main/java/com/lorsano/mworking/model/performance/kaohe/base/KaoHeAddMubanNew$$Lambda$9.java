/*
 * Click listener holding only a BottomView; each click passes it and the clicked view to the
 * static KaoHeAddMubanNew._lambda$selectTime$11, with no KaoHeAddMubanNew instance involved.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import library.widget.BottomView;

final class KaoHeAddMubanNew$$Lambda$9 implements View.OnClickListener {
  private final BottomView bottomView;

  /**
   * Private; instances come only from lambdaFactory$ or get$Lambda.
   */
  private KaoHeAddMubanNew$$Lambda$9(BottomView bottomView) { this.bottomView = bottomView; }

  private static View.OnClickListener get$Lambda(BottomView bottomView) {
    return new KaoHeAddMubanNew$$Lambda$9(bottomView);
  }

  public static View.OnClickListener lambdaFactory$(BottomView bottomView) {
    return new KaoHeAddMubanNew$$Lambda$9(bottomView);
  }

  @Override
  public void onClick(View view) {
    KaoHeAddMubanNew._lambda$selectTime$11(bottomView, view);
  }
}
