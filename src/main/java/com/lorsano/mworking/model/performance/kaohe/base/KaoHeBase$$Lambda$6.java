/*
 * Routes a click to KaoHeBase._lambda$selectTime$8, passing two captured PickerView widgets, a
 * BottomView, and the clicked view. It has the same shape as the listener for _lambda$selectTime$6
 * but reaches a different method, so the two are not interchangeable.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.widget.PickerView;

import java.lang.invoke.LambdaForm$Hidden;

import library.widget.BottomView;

final class KaoHeBase$$Lambda$6 implements View.OnClickListener {
    private final KaoHeBase base;
    private final PickerView firstPicker;
    /**
     * Comes from the factory's pickerView2 argument; the method receives it second, after
     * firstPicker.
     */
    private final PickerView secondPicker;
    private final BottomView bottomView;

    private KaoHeBase$$Lambda$6(KaoHeBase kaoHeBase, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
        this.base = kaoHeBase;
        this.firstPicker = pickerView;
        this.secondPicker = pickerView2;
        this.bottomView = bottomView;
    }

    private static View.OnClickListener get$Lambda(KaoHeBase kaoHeBase, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
        return new KaoHeBase$$Lambda$6(kaoHeBase, pickerView, pickerView2, bottomView);
    }

    public static View.OnClickListener lambdaFactory$(KaoHeBase kaoHeBase, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
        return new KaoHeBase$$Lambda$6(kaoHeBase, pickerView, pickerView2, bottomView);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Order is firstPicker, secondPicker, bottomView, view; it must match the parameter order
        // of _lambda$selectTime$8.
        this.base._lambda$selectTime$8(this.firstPicker, this.secondPicker, this.bottomView, view);
    }
}
