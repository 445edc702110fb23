package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.widget.PickerView;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.BottomView;

/**
 * Captures an owner, two PickerViews and a BottomView, and on each click forwards all four plus
 * the clicked view to _lambda$selectTime$8. All references are final and set through a factory, so
 * the same pickers and BottomView reach the handler on every click.
 */
final class KaoHeAddMubanNewSelectTimeClickListener implements View.OnClickListener {
    private final KaoHeAddMubanNew owner;
    /**
     * Start and end pickers are forwarded in this order; swapping them at the factory call would
     * swap them in the owner's handler as well.
     */
    private final PickerView startPicker;
    private final PickerView endPicker;
    private final BottomView bottomView;

    private KaoHeAddMubanNewSelectTimeClickListener(KaoHeAddMubanNew owner, PickerView startPicker, PickerView endPicker, BottomView bottomView) {
        this.owner = owner;
        this.startPicker = startPicker;
        this.endPicker = endPicker;
        this.bottomView = bottomView;
    }

    private static View.OnClickListener get(KaoHeAddMubanNew owner, PickerView startPicker, PickerView endPicker, BottomView bottomView) {
        return new KaoHeAddMubanNewSelectTimeClickListener(owner, startPicker, endPicker, bottomView);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew owner, PickerView startPicker, PickerView endPicker, BottomView bottomView) {
        return new KaoHeAddMubanNewSelectTimeClickListener(owner, startPicker, endPicker, bottomView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        owner._lambda$selectTime$8(startPicker, endPicker, bottomView, view);
    }
}
