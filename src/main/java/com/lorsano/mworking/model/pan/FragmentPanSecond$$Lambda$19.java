/*
 * Click listener tied to one FragmentPanSecond; each click calls that fragment's
 * _lambda$selectAll$18 with the clicked View and nothing more.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$19 implements OnClickListener {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$19(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$19(fragmentPanSecond);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$19(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The clicked View is passed through unchanged; if the captured fragment were null, this
        // call would throw a NullPointerException.
        this.arg$1._lambda$selectAll$18(view);
    }
}
