package library.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView whose clickable spans (links, topics) react to taps while every other touch passes on
 * to the parent. A TextView with a link movement method takes all touches, so a tap beside a
 * link would not reach, e.g., the list row holding it; this view only keeps a touch that starts
 * on a span.
 */
public class TextViewFixTouchConsume extends TextView {

    private ClickableSpan mPressedSpan;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPressedSpan = findSpan(event);
                // false hands the whole gesture to the parent
                return mPressedSpan != null;
            case MotionEvent.ACTION_UP:
                ClickableSpan span = mPressedSpan;
                mPressedSpan = null;
                if (span != null && span == findSpan(event)) {
                    span.onClick(this);
                }
                return span != null;
            case MotionEvent.ACTION_CANCEL:
                mPressedSpan = null;
                return false;
            default:
                return mPressedSpan != null;
        }
    }

    /**
     * The clickable span under the touch point, or null.
     */
    private ClickableSpan findSpan(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // A touch right of the line's end is not on the last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
