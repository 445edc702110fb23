/*
 * Click listener tied to one FragmentPanSecond; each click calls that fragment's
 * _lambda$selectNoAll$16 with the clicked View and nothing more.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$17 implements OnClickListener {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$17(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$17(fragmentPanSecond);
    }

    /**
     * Returns a fresh listener on every call, so two calls with the same fragment still give two
     * distinct objects.
     */
    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$17(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$selectNoAll$16(view);
    }
}
