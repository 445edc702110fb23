/*
 * Click listener bound to one FragmentPanSecond; each click forwards the clicked View to that
 * fragment's _lambda$initDialog$4 and does nothing else.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$5 implements OnClickListener {
    private final FragmentPanSecond arg$1;

    /**
     * The constructor is private, so instances come only from the static factory methods in this
     * class.
     */
    private FragmentPanSecond$$Lambda$5(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$5(fragmentPanSecond);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$5(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$initDialog$4(view);
    }
}
