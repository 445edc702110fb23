/*
 * Routes a click to the static KaoHeBase._lambda$selectTime$7, passing the captured BottomView and
 * the clicked view. It holds no KaoHeBase reference, so it keeps only the bottom view reachable.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.BottomView;

final class KaoHeBase$$Lambda$5 implements View.OnClickListener {
    private final BottomView bottomView;

    private KaoHeBase$$Lambda$5(BottomView bottomView) {
        this.bottomView = bottomView;
    }

    private static View.OnClickListener get$Lambda(BottomView bottomView) {
        return new KaoHeBase$$Lambda$5(bottomView);
    }

    public static View.OnClickListener lambdaFactory$(BottomView bottomView) {
        return new KaoHeBase$$Lambda$5(bottomView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Static call: no KaoHeBase instance is involved, and only the bottom view supplies
        // context.
        KaoHeBase._lambda$selectTime$7(this.bottomView, view);
    }
}
