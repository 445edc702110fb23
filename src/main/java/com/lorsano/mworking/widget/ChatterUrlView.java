/*
 * Builds its layout in code as one horizontal row: a 48dp thumbnail, then a title that takes the
 * rest of the width. setData fills both views and stores the content, and the click listener reads
 * that stored content when the row is tapped.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.model.user.WebActivity;

import library.util.UriUtil;

import mvp.model.bean.chatter.UrlContent;

/**
 * Preview of a link shared in a post: the page's thumbnail and title (the address when there is
 * no title). Tapping it opens the page in WebActivity.
 */
public class ChatterUrlView extends LinearLayout {
    private SimpleDraweeView mImageView;
    private TextView mTitleTextView;
    private UrlContent mContent;

    public ChatterUrlView(Context context) {
        super(context);
        init(context);
    }

    public ChatterUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors end here, so the same views are built whether the row is made in code or
     * inflated, and no XML attributes are read.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#f2f2f2"));
        int pad = dp(6);
        setPadding(pad, pad, pad, pad);

        mImageView = new SimpleDraweeView(context);
        addView(mImageView, new LayoutParams(dp(48), dp(48)));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.parseColor("#333333"));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleTextView.setMaxLines(2);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // A width of 0 with weight 1 gives the title all the width left after the image and the
        // 8dp margin, so long titles wrap to two lines and end with an ellipsis.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = dp(8);
        addView(mTitleTextView, lp);

        setOnClickListener(v -> {
            // The content is read at tap time, so a tap before setData or on a link with an empty
            // address does nothing.
            if (mContent != null && !TextUtils.isEmpty(mContent.getUrl())) {
                getContext().startActivity(WebActivity.getIntent(getContext(), mContent.getTitle(), mContent.getUrl()));
            }
        });
    }

    /**
     * content is used without a null check, so it must not be null.
     */
    public void setData(UrlContent content) {
        mContent = content;
        mTitleTextView.setText(TextUtils.isEmpty(content.getTitle()) ? content.getUrl() : content.getTitle());
        mImageView.setImageURI(UriUtil.getHttpUri(content.getImg()));
    }

    /**
     * Truncates to whole pixels; for example, dp(6) at density 1.5 gives 9 px.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
