package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards a click to the owner's _lambda$setFinalStatus$19 with an int position and the clicked
 * view, but without any KaoHeItem. The position is copied once at creation, so the handler must
 * resolve any item from that index itself.
 */
final class KaoHeAddMubanNewSetFinalStatusPositionListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    private final int position;

    private KaoHeAddMubanNewSetFinalStatusPositionListener(KaoHeAddMubanNew owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, int position) {
        return new KaoHeAddMubanNewSetFinalStatusPositionListener(owner, position);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, int position) {
        return new KaoHeAddMubanNewSetFinalStatusPositionListener(owner, position);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$setFinalStatus$19(position, view);
    }
}
