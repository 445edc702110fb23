/*
 * Click listener that captures a FragmentPanSecond, an EditText and a Dialog when it is built; on
 * each click it hands them, with the clicked View last, to that fragment's _lambda$rename$22.
 */
package com.lorsano.mworking.model.pan;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final class FragmentPanSecond$$Lambda$23 implements OnClickListener {
    private final FragmentPanSecond arg$1;
    private final EditText arg$2;
    private final Dialog arg$3;

    private FragmentPanSecond$$Lambda$23(FragmentPanSecond fragmentPanSecond, EditText editText, Dialog dialog) {
        this.arg$1 = fragmentPanSecond;
        this.arg$2 = editText;
        this.arg$3 = dialog;
    }

    private static OnClickListener get$Lambda(FragmentPanSecond fragmentPanSecond, EditText editText, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$23(fragmentPanSecond, editText, dialog);
    }

    public static OnClickListener lambdaFactory$(FragmentPanSecond fragmentPanSecond, EditText editText, Dialog dialog) {
        return new FragmentPanSecond$$Lambda$23(fragmentPanSecond, editText, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The arguments go out in a fixed order: the captured EditText, then the captured Dialog,
        // then the View Android reports as clicked.
        this.arg$1._lambda$rename$22(this.arg$2, this.arg$3, view);
    }
}
