/*
 * Shows a dialog for entering a tag, with a close icon, a text field, an anonymity checkbox and a
 * confirm view, sized to 80% of the screen width. Each constructor stores the context and runs
 * init, which inflates the layout and looks up all four views. Callers set a confirm handler with
 * setOnConfirmListener, then read the text with getData and the checkbox state with getNiMing. The
 * close icon only dismisses the dialog.
 */
package com.lorsano.mworking.model.tag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.util.DimenUtil;

public class DialogAddTag extends Dialog {

    ImageView guanbi;
    EditText et;
    CheckBox checkbox;
    TextView sure;

    public DialogAddTag(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Converts the checkbox state into an int flag: 1 when checked, 0 otherwise.
     */
    public int getNiMing() {
        if (checkbox.isChecked())
            return 1;
        else
            return 0;
    }

    public String getData() {
        return et.getText().toString();
    }

    public DialogAddTag(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * Must be assigned before init runs, because init inflates the layout from it.
     */
    Context context;

    protected DialogAddTag(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.d_add_tag, null);
        // The context must be an Activity because of this cast. For example, a 720 px wide screen
        // gives a dialog 576 px wide.
        setContentView(view, new ViewGroup.LayoutParams((int) (DimenUtil.getWidthInPx((Activity) context) * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        guanbi = (ImageView) findViewById(R.id.guanbi);
        et = (EditText) findViewById(R.id.et);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        sure = (TextView) findViewById(R.id.sure);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener o) {
        // A null listener is ignored, and the previous one is kept.
        if (o != null)
            sure.setOnClickListener(o);
    }

}
