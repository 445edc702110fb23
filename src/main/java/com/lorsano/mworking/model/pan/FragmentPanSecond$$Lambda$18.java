/*
 * Click listener tied to one FragmentPanSecond; each click calls that fragment's
 * _lambda$selectAll$17 with the clicked View and nothing more.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.view.View.OnClickListener;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$18 implements OnClickListener {
    /**
     * The field is final and set once in the constructor, so the listener always calls the
     * fragment it was built with.
     */
    private final FragmentPanSecond arg$1;

    private FragmentPanSecond$$Lambda$18(FragmentPanSecond fragmentPanSecond) {
        this.arg$1 = fragmentPanSecond;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$18(fragmentPanSecond);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond) {
        return new FragmentPanSecond$$Lambda$18(fragmentPanSecond);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$selectAll$17(view);
    }
}
