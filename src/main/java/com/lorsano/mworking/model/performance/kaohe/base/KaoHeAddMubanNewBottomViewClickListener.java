/*
 * Turns a click on a View into a call to the static KaoHeAddMubanNew._lambda$selectTime$9, passing
 * the BottomView captured at creation together with the clicked view. The listener holds no
 * KaoHeAddMubanNew instance, so it needs nothing but the BottomView to work.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.BottomView;

final class KaoHeAddMubanNewBottomViewClickListener implements View.OnClickListener {
    private final BottomView bottomView;

    private KaoHeAddMubanNewBottomViewClickListener(BottomView bottomView) {
        this.bottomView = bottomView;
    }

    private static View.OnClickListener get(BottomView bottomView) {
        return new KaoHeAddMubanNewBottomViewClickListener(bottomView);
    }

    public static View.OnClickListener lambdaFactory$(BottomView bottomView) {
        return new KaoHeAddMubanNewBottomViewClickListener(bottomView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        KaoHeAddMubanNew._lambda$selectTime$9(bottomView, view);
    }
}
