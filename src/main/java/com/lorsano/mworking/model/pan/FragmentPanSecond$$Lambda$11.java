/*
 * Click listener that captures a FragmentPanSecond, an EditText and a Dialog when it is built; on
 * each click it hands the EditText, the Dialog and the clicked View, in that order, to that
 * fragment's _lambda$showNewFolder$10.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$11 implements OnClickListener {
    /**
     * All three fields are final and set once by the constructor, so every click works on the same
     * EditText and Dialog the listener was built with.
     */
    private final FragmentPanSecond arg$1;
    private final EditText arg$2;
    private final Dialog arg$3;

    private FragmentPanSecond$$Lambda$11(FragmentPanSecond fragmentPanSecond, EditText editText, Dialog dialog) {
        this.arg$1 = fragmentPanSecond;
        this.arg$2 = editText;
        this.arg$3 = dialog;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond, EditText editText, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$11(fragmentPanSecond, editText, dialog);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond, EditText editText, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$11(fragmentPanSecond, editText, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showNewFolder$10(this.arg$2, this.arg$3, view);
    }
}
