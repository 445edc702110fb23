/*
 * Click listener bound to one FragmentPanSecond; each click passes the clicked View to that
 * fragment's _lambda$normalLayout$12 without any other work.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$13 implements OnClickListener {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$13(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$13(fragmentPanSecond);
    }

    /**
     * Creates a new listener on each call, so no instance is cached or shared between calls.
     */
    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$13(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$normalLayout$12(view);
    }
}
