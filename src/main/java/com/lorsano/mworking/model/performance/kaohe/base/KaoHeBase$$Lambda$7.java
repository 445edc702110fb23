/*
 * Routes a click to the static KaoHeBase._lambda$selectTime$9 with the captured BottomView and the
 * clicked view. It holds no KaoHeBase reference, so the listener keeps only that bottom view
 * reachable.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.BottomView;

final class KaoHeBase$$Lambda$7 implements View.OnClickListener {
    private final BottomView bottomView;

    private KaoHeBase$$Lambda$7(BottomView bottomView) {
        this.bottomView = bottomView;
    }

    private static View.OnClickListener get$Lambda(BottomView bottomView) {
        return new KaoHeBase$$Lambda$7(bottomView);
    }

    public static View.OnClickListener lambdaFactory$(BottomView bottomView) {
        return new KaoHeBase$$Lambda$7(bottomView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Static call, so the bottom view is the only context the method gets.
        KaoHeBase._lambda$selectTime$9(this.bottomView, view);
    }
}
