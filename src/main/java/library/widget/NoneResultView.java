package library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.library.R;

/**
 * 无结果页面: a centred picture above a line of text, shown in place of an empty list.
 */
public class NoneResultView extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;

    public NoneResultView(Context context) {
        this(context, null);
    }

    public NoneResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mImageView = new ImageView(context);
        mImageView.setImageResource(R.drawable.wg_none_result);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(getResources().getColor(R.color.color_text_second));
        mTextView.setText(R.string.wg_none_result);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        addView(mTextView, textParams);
    }

    /**
     * @param imageResId drawable to show, or -1 to keep the current picture
     * @param text       text under the picture
     */
    public void setContent(int imageResId, String text) {
        if (imageResId != -1) {
            setImageResource(imageResId);
        }
        mTextView.setText(text);
    }

    /**
     * @param imageResId drawable to show, or -1 to keep the current picture
     * @param textResId  string resource shown under the picture
     */
    public void setContent(int imageResId, int textResId) {
        setContent(imageResId, getResources().getString(textResId));
    }

    public void setImageResource(int imageResId) {
        mImageView.setImageResource(imageResId);
    }

    public void setTextResource(int textResId) {
        mTextView.setText(textResId);
    }
}
