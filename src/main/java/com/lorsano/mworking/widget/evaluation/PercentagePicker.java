/*
 * Provides an integer input from 0 to 100, made of an EditText between minus and plus buttons.
 * Every change, typed or from a button, passes through afterTextChanged. That callback enables or
 * disables the buttons at the bounds and reports the value to the listener. onClick and setValue
 * only write text and rely on that callback. Empty text reads as 0 but triggers no update.
 */
package com.lorsano.mworking.widget.evaluation;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsano.mworking.R;

/**
 * 简单选择器，int值改变间隔为 VALUE_CHANGE_SPAN
 */
public class PercentagePicker extends LinearLayout implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener {

    private ImageView minusBtn, plusBtn;
    private EditText valueInput;
    private OnValueChangeListener listener;
    /**
     * Step applied per button press.
     */
    private final static int VALUE_CHANGE_SPAN = 1;

    public PercentagePicker(Context context){
        this(context, null);
    }

    public PercentagePicker(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public PercentagePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_percentage_picker, this, true);
        minusBtn = (ImageView) findViewById(R.id.iv_minus);
        plusBtn = (ImageView) findViewById(R.id.iv_plus);
        valueInput = (EditText) findViewById(R.id.et_value);
        setFocusable(true);
        setFocusableInTouchMode(true);
        valueInput.addTextChangedListener(this);
        minusBtn.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
        valueInput.setOnFocusChangeListener(this);
    }

    /**
     * setValue goes through afterTextChanged, so clearing the listener first avoids a callback for
     * a change made in code.
     */
    public void removeListener(){
        listener = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("Q_M:", s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("Q_M:", s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text skips both the button update and the listener.
        if(valueInput.getText() != null && !TextUtils.isEmpty(valueInput.getText())) {
            int value = Integer.parseInt(valueInput.getText().toString());
            // The buttons stop a value from leaving the range but do not clamp typed input: after
            // typing 150, plus is disabled and minus steps to 149.
            if (value >= 100) {
                plusBtn.setEnabled(false);
            } else {
                plusBtn.setEnabled(true);
            }

            if (value <= 0) {
                minusBtn.setEnabled(false);
            } else {
                minusBtn.setEnabled(true);
            }
            if(listener != null) {
                listener.onValueChangeListener(getValue());
            }
        }
    }

    @Override
    public void onClick(View v) {
        valueInput.clearFocus();
        int value = 0;
        // Empty text counts as 0, so pressing plus on an empty field yields 1.
        if(valueInput.getText() != null && !TextUtils.isEmpty(valueInput.getText())) {
            value = Integer.parseInt(valueInput.getText().toString());
        }
        switch (v.getId()) {
            case R.id.iv_minus:
                if (value > 0) {
                    value = value - VALUE_CHANGE_SPAN;
                }
                break;
            case R.id.iv_plus:
                if (value < 100) {
                    value = value + VALUE_CHANGE_SPAN;
                }
                break;
        }
        // setText fires afterTextChanged even when the value is unchanged, so pressing plus at 100
        // still notifies the listener with 100.
        valueInput.setText(String.valueOf(value));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    public void setValue(int value){
        valueInput.setText("" + value);
    }

    public int getValue(){
        // Returns 0 for empty text.
        return (valueInput.getText() != null && !TextUtils.isEmpty(valueInput.getText())) ?
                Integer.parseInt(valueInput.getText().toString()) : 0;
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public interface OnValueChangeListener{
        void onValueChangeListener(int value);
    }
}
