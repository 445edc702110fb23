/*
 * Click listener that captures a FragmentPanSecond and a Dialog; each click calls that fragment's
 * _lambda$showDialog2$8 with the captured Dialog and the clicked View.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$9 implements OnClickListener {
    private final FragmentPanSecond arg$1;
    private final Dialog arg$2;

    private FragmentPanSecond$$Lambda$9(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        // Both references are stored as given, with no null check, and the final fields cannot be
        // changed after construction.
        this.arg$1 = fragmentPanSecond;
        this.arg$2 = dialog;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$9(fragmentPanSecond, dialog);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$9(fragmentPanSecond, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showDialog2$8(this.arg$2, view);
    }
}
