/*
 * Click listener bound to one FragmentPanSecond; every click forwards the clicked View to that
 * fragment's _lambda$normalLayout$11 and does nothing else.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$12 implements OnClickListener {
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$12(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$12(fragmentPanSecond);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$12(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The View that Android reports as clicked is passed through unchanged; if the captured
        // fragment were null, a NullPointerException would be thrown here on click.
        this.arg$1._lambda$normalLayout$11(view);
    }
}
