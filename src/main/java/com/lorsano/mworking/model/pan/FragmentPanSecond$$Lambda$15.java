/*
 * Click listener that keeps one FragmentPanSecond and, on every click, forwards the clicked View
 * to that fragment's _lambda$editLayout$14.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$15 implements OnClickListener {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as anything holding
     * this listener does.
     */
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$15(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$15(fragmentPanSecond);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$15(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$editLayout$14(view);
    }
}
