/*
 * Shows a link in a white dialog. On confirm it starts the ChatterSubmit screen with the shown
 * text, finishes the hosting Activity and closes itself, while cancel only closes. The text comes
 * from setUrl, and the context must be an Activity because both the sizing and the confirm handler
 * cast it.
 */
package com.lorsano.mworking.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.chatter.ChatterSubmit;

import library.util.DimenUtil;

/**
 * 微说添加链接弹窗
 */
public class ChatterUrl extends Dialog {
    Context mContext;
    TextView mUrlTextView;

    public ChatterUrl(Context context) {
        super(context, R.style.dialog_white_style);
        this.mContext = context;
        // Inflated without a parent, so the size comes from the LayoutParams passed to
        // setContentView at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.d_shareurl, null);
        mUrlTextView = (TextView) view.findViewById(R.id.dialog_content);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the submit screen with whatever text is displayed in place of the plain
                // post screen, then closes this dialog.
                String url = mUrlTextView.getText().toString();
                Intent intent = ChatterSubmit.getIntent(ChatterUrl.this.mContext, url, false);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
                dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sized to 80% of the width and 30% of the height DimenUtil reports, so 1080 by 1920 px
        // gives 864 by 576.
        setContentView(view, new ViewGroup.LayoutParams(
                (int) (0.8 * DimenUtil.getWidthInPx((Activity) context)),
                (int) (0.3 * DimenUtil.getHeightInPx((Activity) context))));
    }

    /**
     * Only way the shown text is set, and confirm sends whatever this left in the view.
     */
    public void setUrl(String url) {
        mUrlTextView.setText(url);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
