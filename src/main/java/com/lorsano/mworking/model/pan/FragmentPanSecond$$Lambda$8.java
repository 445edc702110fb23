/*
 * Click listener that captures a FragmentPanSecond and a Dialog; each click calls that fragment's
 * _lambda$showDialog2$7 with the captured Dialog and the clicked View.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$8 implements OnClickListener {
    private final FragmentPanSecond arg$1;
    private final Dialog arg$2;

    private FragmentPanSecond$$Lambda$8(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        this.arg$1 = fragmentPanSecond;
        this.arg$2 = dialog;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$8(fragmentPanSecond, dialog);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$8(fragmentPanSecond, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The Dialog goes first and the clicked View second; a null captured fragment would throw
        // a NullPointerException here on click.
        this.arg$1._lambda$showDialog2$7(this.arg$2, view);
    }
}
