/*
 * Click listener that holds only a Dialog; each click passes that Dialog and the clicked View to
 * the static FragmentPanSecond._lambda$delete$19.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$20 implements OnClickListener {
    private final Dialog arg$1;

    private FragmentPanSecond$$Lambda$20(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static OnClickListener get$Lambda(Dialog dialog) {
        return new FragmentPanSecond$$Lambda$20(dialog);
    }

    public static OnClickListener lambdaFactory$(Dialog dialog) {
        return new FragmentPanSecond$$Lambda$20(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // This is a static call, so no fragment is captured and the listener depends only on the
        // Dialog given to the factory.
        FragmentPanSecond._lambda$delete$19(this.arg$1, view);
    }
}
