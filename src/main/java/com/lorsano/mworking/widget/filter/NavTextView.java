/*
 * Shows a breadcrumb in one line, either "key > value" or the value alone when the key is empty.
 * The part before the value is gray and the value is black, unless there is no key, in which case
 * the value is gray.
 */
package com.lorsano.mworking.widget.filter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorsano.mworking.R;

public class NavTextView extends TextView {

    private int colorBlack;
    private int colorGray;
    private Context mContext;

    public NavTextView(Context context) {
        this(context, null);

    }

    public NavTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        colorBlack = mContext.getResources().getColor(R.color.color_33);
        colorGray = mContext.getResources().getColor(R.color.color_66);
        getResources().getDrawable(R.drawable.icon_dpt_arrows);
    }


    public void setText(String key, String value) {
        String text;
        if (TextUtils.isEmpty(key)) {
            text = value;
        } else {
            text = key + " > " + value;
        }
        // The first span covers everything before the value. With "A > B", the length is 5 and the
        // value length is 1, so the gray prefix is 0..4 and the value is 4..5. With an empty key,
        // the prefix span is empty.
        SpannableString spannableString = new SpannableString(text);
        //前面
        spannableString.setSpan(new ForegroundColorSpan(colorGray),
                0, spannableString.length() - value.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(TextUtils.isEmpty(key) ? colorGray : colorBlack),
                spannableString.length() - value.length(),
                spannableString.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        setText(spannableString);

    }
}
