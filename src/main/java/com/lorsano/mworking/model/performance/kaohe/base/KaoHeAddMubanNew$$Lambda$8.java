/*
 * Click listener that holds a KaoHeAddMubanNew, two PickerView objects and a BottomView, and on
 * each click passes them, with the clicked view, to that instance's _lambda$selectTime$10.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.view.View;

import com.lorsano.mworking.widget.PickerView;

import library.widget.BottomView;

final class KaoHeAddMubanNew$$Lambda$8 implements View.OnClickListener {
  private final KaoHeAddMubanNew kaoHeAddMubanNew;
  private final PickerView firstPicker;
  private final PickerView secondPicker;
  private final BottomView bottomView;

  /**
   * Private, so instances come only from the two static factories; the fields are set once here,
   * so every click sees the same pickers and BottomView.
   */
  private KaoHeAddMubanNew$$Lambda$8(KaoHeAddMubanNew kaoHeAddMubanNew, PickerView pickerView, PickerView pickerView2, BottomView bottomView) { this.kaoHeAddMubanNew = kaoHeAddMubanNew; this.firstPicker = pickerView; this.secondPicker = pickerView2; this.bottomView = bottomView; }

  private static View.OnClickListener get$Lambda(KaoHeAddMubanNew kaoHeAddMubanNew, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
    return new KaoHeAddMubanNew$$Lambda$8(kaoHeAddMubanNew, pickerView, pickerView2, bottomView);
  }

  /**
   * Builds a new listener on each call, so two calls give two distinct objects holding the same
   * captured values.
   */
  public static View.OnClickListener lambdaFactory$(KaoHeAddMubanNew kaoHeAddMubanNew, PickerView pickerView, PickerView pickerView2, BottomView bottomView) {
    return new KaoHeAddMubanNew$$Lambda$8(kaoHeAddMubanNew, pickerView, pickerView2, bottomView);
  }

  @Override
  public void onClick(View view) {
    kaoHeAddMubanNew._lambda$selectTime$10(firstPicker, secondPicker, bottomView, view);
  }
}
