/*
 * Click listener tied to one FragmentPanSecond; each click calls that fragment's
 * _lambda$selectNoAll$15 with the clicked View and nothing more.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$16 implements OnClickListener {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$16(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$16(fragmentPanSecond);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$16(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The factory does not check for null; a null fragment would fail only here, with a
        // NullPointerException when a click arrives.
        this.arg$1._lambda$selectNoAll$15(view);
    }
}
