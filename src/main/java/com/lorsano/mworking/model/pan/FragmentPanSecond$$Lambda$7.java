/*
 * Click listener that captures a FragmentPanSecond and a Dialog; each click calls that fragment's
 * _lambda$showDialog$6 with the captured Dialog and the clicked View.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$7 implements OnClickListener {
    private final FragmentPanSecond arg$1;
    private final Dialog arg$2;

    private FragmentPanSecond$$Lambda$7(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        this.arg$1 = fragmentPanSecond;
        this.arg$2 = dialog;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$7(fragmentPanSecond, dialog);
    }

    /**
     * Builds a new listener on every call; two calls with the same fragment and Dialog still give
     * two distinct objects.
     */
    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$7(fragmentPanSecond, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showDialog$6(this.arg$2, view);
    }
}
