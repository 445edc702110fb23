package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards a click to the owner's _lambda$test$15 with a boolean, an int position and the clicked
 * view. Both values are copied into final fields when the listener is built.
 */
final class KaoHeAddMubanNewTestToggleClickListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    /**
     * This is the value given at creation and is never updated, so it can differ from the view's
     * current state; the view itself is passed so the handler can read that.
     */
    private final boolean checked;
    private final int position;

    private KaoHeAddMubanNewTestToggleClickListener(KaoHeAddMubanNew owner, boolean checked, int position) {
        this.owner = owner;
        this.checked = checked;
        this.position = position;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, boolean checked, int position) {
        return new KaoHeAddMubanNewTestToggleClickListener(owner, checked, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, boolean checked, int position) {
        return new KaoHeAddMubanNewTestToggleClickListener(owner, checked, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$test$15(checked, position, view);
    }
}
