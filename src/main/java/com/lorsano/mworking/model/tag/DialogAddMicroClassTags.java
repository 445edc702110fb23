/*
 * Shows a dialog with a close icon, a text field and a confirm view, sized to 80% of the screen
 * width. Each constructor stores the context and then runs init, which inflates the layout and
 * looks up the views. Callers attach their own confirm handler with setOnConfirmListener and read
 * the typed text with getData. The close icon dismisses the dialog, and the confirm view does
 * nothing until a listener is set.
 */
package com.lorsano.mworking.model.tag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.util.DimenUtil;

/**
 * 功能：微课堂标签添加
 */
public class DialogAddMicroClassTags extends Dialog {

    ImageView guanbi;
    EditText et;
    TextView sure;

    public DialogAddMicroClassTags(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public String getData() {
        // Returns the text exactly as typed, untrimmed, so it may be empty.
        return et.getText().toString();
    }

    public DialogAddMicroClassTags(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * Must be assigned before init runs, because init inflates the layout from it.
     */
    Context context;

    protected DialogAddMicroClassTags(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout
                .d_add_micro_class_tags, null);
        // The context is cast to Activity to measure the screen, so it must be an Activity. For
        // example, a 1080 px wide screen gives a dialog width of 864 px.
        setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) context) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        guanbi = (ImageView) findViewById(R.id.guanbi);
        et = (EditText) findViewById(R.id.et);
        sure = (TextView) findViewById(R.id.sure);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener o) {
        // A null listener is ignored, so any listener set earlier stays attached.
        if (o != null)
            sure.setOnClickListener(o);
    }

}
