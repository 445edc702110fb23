/*
 * Shows a key and a value in one line, each in its own colour, with an arrow drawable on the right
 * set up in the constructor. The five-argument setText does the work. The shorter overloads pad
 * the key with four spaces and keep the arrow.
 */
package com.lorsano.mworking.widget.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorsano.mworking.R;

public class KeyValueTextView extends TextView {

    private int colorBlack;
    private int colorGray;
    private Context mContext;

    public KeyValueTextView(Context context) {
        this(context, null);

    }

    public KeyValueTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public KeyValueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        colorBlack = mContext.getResources().getColor(R.color.color_33);
        colorGray = mContext.getResources().getColor(R.color.color_75);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_dpt_arrows);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // to its minimum size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        setCompoundDrawables(null, null, rightDrawable, null);
    }


    public void setText(String key, String value, int num, boolean isIntiv, boolean is) {
        // Appends num spaces to the key. For example, "Date" with num 4 becomes "Date    " of
        // length 8, so the value's span starts at index 8.
        for (int i = 0; i < num; i++) {
            key += " ";
        }

        SpannableString spannableString = new SpannableString(key + value);
        // When isIntiv is false the key is black and the value gray; when true the colours swap.
        // The padding spaces take the key's colour.
        if (!isIntiv) {
            spannableString.setSpan(new ForegroundColorSpan(colorBlack),
                    0, key.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(colorGray),
                    key.length(),
                    spannableString.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            spannableString.setSpan(new ForegroundColorSpan(colorGray),
                    0, key.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(colorBlack),
                    key.length(),
                    spannableString.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        }
        setText(spannableString);
        // Passing false removes the arrow. Nothing here adds it back, so later calls with true
        // leave it removed.
        if (!is) {
            setCompoundDrawables(null, null, null, null);
        }
    }

    public void setText(String key, String value, boolean isIntiv) {
        setText(key, value, 4, isIntiv, true);
    }

    public void setText(String key, String value) {
        setText(key, value, true);
    }

}
