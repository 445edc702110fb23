/*
 * A dialog with a title, cancel and confirm buttons and a phone row, which init builds from one
 * layout whichever constructor is used. Cancel dismisses by default, while confirm does nothing
 * until setOnConfirmListener gives it a handler. The text setters skip empty strings or -1, so the
 * layout's defaults stay.
 */
package com.lorsano.mworking.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsano.mworking.R;

import library.util.StringUtil;

/**
 * 积分弹窗
 */
public class DialogJifen extends Dialog {
    TextView title;
    TextView cancel;
    TextView confirm;
    LinearLayout container;
    TextView phone;
    Context context;
    public DialogJifen(Context context) {
        super(context);
        this.context=context;
        init();
    }

    public DialogJifen(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        init();
    }

    protected DialogJifen(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
        init();
    }

    private void init(){


        // Must come first, because the findViewById calls below search the content set here.
        setContentView(R.layout.d_jifen_common);

        title= (TextView) findViewById(R.id.title);
        cancel= (TextView) findViewById(R.id.cancel);
        confirm= (TextView) findViewById(R.id.confirm);
        phone= (TextView) findViewById(R.id.phone);
        container= (LinearLayout) findViewById(R.id.container);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String s){
        if (!TextUtils.isEmpty(s)) {
         title.setText(s);
        }
    }
    public void setCancel(String s){
        if (!TextUtils.isEmpty(s)) {
            cancel.setText(s);
        }
    }
    public void setConfirm(String s){
        if (!TextUtils.isEmpty(s)) {
            confirm.setText(s);
        }
    }
    /**
     * The int is a string resource id passed to TextView.setText, and -1 keeps the current text.
     */
    public void setCancel(int s){
        if (!(s==-1)) {
            cancel.setText(s);
        }
    }
    public void setConfirm(int s){
        if (!(s==-1)) {
            confirm.setText(s);
        }
    }
    /**
     * The phone row becomes visible even when the number fails the check, and then it keeps the
     * layout's text. A number that passes is split 3-4-rest, so 12345678901 becomes 123-4567-8901.
     */
    public void setPhone(String phones){
        container.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(phones)&&StringUtil.checkMobile2(phones)){
            phone.setText(phones.substring(0,3)+"-"+phones.substring(3,7)+"-"+phones.substring(7));
        }
    }

    public  void setOnConfirmListener(View.OnClickListener o){
        if (o!=null){
        confirm.setOnClickListener(o);
        }

    }
    /**
     * Replaces the default dismiss handler, so the given listener must dismiss the dialog itself
     * if it should close.
     */
    public  void setOnCancelListener2(View.OnClickListener o){
        if (o!=null){
            cancel.setOnClickListener(o);
        }

    }

}
