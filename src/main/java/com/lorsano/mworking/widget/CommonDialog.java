/*
 * A general confirm/cancel dialog built from one layout. The constructor wires the buttons, and
 * the setters change the heading, message, button texts and colors afterward. Each button runs its
 * optional OnButtonClick first and then dismisses. Back and outside touches do not close it, so
 * the user leaves only through a button. Passing true for re gives a single-button dialog.
 */
package com.lorsano.mworking.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.other.OnButtonClick;
import library.util.DimenUtil;

/**
 * 通用弹窗
 */
public class CommonDialog extends Dialog{

    /**
     * Message text filled by setContent2, while dialog_title holds the heading.
     */
    TextView titleTv;
    TextView confirmBtn;
    TextView cancelBtn;
    TextView dialog_title;
    LinearLayout layout1;
    View deliver;
    /**
     * Both are optional, and a null listener just goes straight to dismiss.
     */
    OnButtonClick onConfirmListener;
    OnButtonClick onCancelListener;

    public CommonDialog(Context context,boolean re) {
        super(context, R.style.dialog_white_style);

        View view = LayoutInflater.from(context).inflate(R.layout.d_common,null);

        layout1=(LinearLayout) view.findViewById(R.id.title_layout);
        dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        titleTv = (TextView) view.findViewById(R.id.title);
        confirmBtn = (TextView) view.findViewById(R.id.confirm);
        cancelBtn = (TextView) view.findViewById(R.id.cancel);
        deliver=view.findViewById(R.id.deliver);
        // With re true, the cancel button and its divider are hidden and no cancel handler is set,
        // so onCancelListener is never called.
        if (re){
            deliver.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }else {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onCancelListener!=null) onCancelListener.buttonClick();
                    dismiss();
                }
            });
        }

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onConfirmListener!=null) onConfirmListener.buttonClick();
                dismiss();
            }
        });
        this.setCancelable(false);
        // Width is 80% of the Activity width from DimenUtil and height follows the content, so the
        // context must be an Activity for this cast.
        setContentView(view,new ViewGroup.LayoutParams(
                (int) (0.8*DimenUtil.getWidthInPx((Activity) context)),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null or empty string keeps the current text, and the other text setters behave the same
     * way.
     */
    public void setTitle2(String title){
        if (!TextUtils.isEmpty(title)) {
            dialog_title.setText(title);
        }
    }
    /**
     * Takes a View visibility constant and applies it to both the heading and its container.
     */
    public void setTitle2Visiable(int v){
        dialog_title.setVisibility(v);
        layout1.setVisibility(v);
    }
    public void setContent2(String title){
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    public void setConfirm2(String title){
        if (!TextUtils.isEmpty(title)) {
            confirmBtn.setText(title);
        }
    }

    /**
     * -1 means keep the layout color, and since -1 is the ARGB value of opaque white, white cannot
     * be set through this method.
     */
    public void setConfirmColor(int color){
        if (!(color==-1)) {
            confirmBtn.setTextColor(color);
        }
    }
    public void setCancel2(String title){
        if (!TextUtils.isEmpty(title)) {
            cancelBtn.setText(title);
        }
    }
    public void setCancelColor(int color){
        if (!(color==-1)) {
            cancelBtn.setTextColor(color);
        }
    }

    public void setOnConfirmListener(OnButtonClick onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnCancelListener(OnButtonClick onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
