/*
 * Stand-in for the iFlytek speech SDK: the dictation dialog. There is no speech service on this
 * machine, so the plain dialog takes the words as typed text; "Done" hands them to the listener
 * as one last result in the SDK's JSON form.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

/**
 * The text box and Done button are built in onCreate, so the InitListener hears code 0 only when
 * the dialog is first shown. show() clears the box every time, and Done dismisses the dialog
 * before handing over the result; onError is never called.
 */
public class RecognizerDialog extends Dialog {
    private final InitListener initListener;
    private RecognizerDialogListener listener;
    private EditText input;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        this.initListener = initListener;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Dictation (type the words)");
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        input = new EditText(getContext());
        layout.addView(input);
        Button done = new Button(getContext());
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                dismiss();
                if (listener != null) {
                    listener.onResult(textResult(text), true);
                }
            }
        });
        layout.addView(done);
        setContentView(layout);
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    @Override
    public void show() {
        super.show();
        input.setText("");
    }

    private static RecognizerResult textResult(String text) {
        return new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":" + org.json.JSONObject.quote(text) + "}]}]}");
    }
}
