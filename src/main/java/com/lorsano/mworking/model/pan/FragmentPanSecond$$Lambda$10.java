/*
 * Click listener that holds only a Dialog and no fragment instance; each click passes that Dialog
 * and the clicked View to the static FragmentPanSecond._lambda$showNewFolder$9.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$10 implements OnClickListener {
    private final Dialog arg$1;

    private FragmentPanSecond$$Lambda$10(Dialog dialog) {
        this.arg$1 = dialog;
    }

    private static OnClickListener get$Lambda(Dialog dialog) {
        return new FragmentPanSecond$$Lambda$10(dialog);
    }

    /**
     * Creates a new listener around the given Dialog on every call; nothing is cached between
     * calls.
     */
    public static OnClickListener lambdaFactory$(Dialog dialog) {
        return new FragmentPanSecond$$Lambda$10(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        FragmentPanSecond._lambda$showNewFolder$9(this.arg$1, view);
    }
}
