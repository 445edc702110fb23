/*
 * Routes a click to KaoHeBase._lambda$selectTime$6, passing two PickerView widgets and a
 * BottomView, all captured by lambdaFactory$, and then the clicked view. Holding the widgets lets
 * the method read both pickers and act on the bottom view when the click happens, not when the
 * listener is built.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.widget.PickerView;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.BottomView;

final class KaoHeBase$$Lambda$4 implements View.OnClickListener {
    private final KaoHeBase base;
    private final PickerView firstPicker;
    /**
     * Maps to the factory's pickerView2 argument; swapping the two pickers at the factory call
     * would swap which one the method reads first.
     */
    private final PickerView secondPicker;
    private final BottomView bottomView;

    private KaoHeBase$$Lambda$4(KaoHeBase kaoHeBase, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
        this.base = kaoHeBase;
        this.firstPicker = pickerView;
        this.secondPicker = pickerView2;
        this.bottomView = bottomView;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
        return new KaoHeBase$$Lambda$4(kaoHeBase, pickerView, pickerView2, bottomView);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
        return new KaoHeBase$$Lambda$4(kaoHeBase, pickerView, pickerView2, bottomView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Order is firstPicker, secondPicker, bottomView, view; it must match the parameter order
        // of _lambda$selectTime$6.
        this.base._lambda$selectTime$6(this.firstPicker, this.secondPicker, this.bottomView, view);
    }
}
