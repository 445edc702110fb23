package library.widget.heweizhou;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout with a header (its first child) hidden above the content (its second child). Pulling
 * the content down, when the {@link ContentHandler} allows it, slides the header into view up to
 * its full height; on release both slide back. The {@link HeaderHandler} is told the shown part
 * of the header (as a part of its height and in pixels), the ContentHandler the header height and
 * the content's offset.
 */
public class MaterialHeaderLayout extends FrameLayout {

    /** The header moves this many times slower than the finger. */
    private static final float RESISTANCE = 2f;
    private static final int DURATION_BACK = 200;

    private ContentHandler mContentHandler;
    private HeaderHandler mHeaderHandler;
    private final int mTouchSlop;
    private float mDownY;
    private float mOffset;
    private int mHeaderHeight;
    private ValueAnimator mBackAnimator;

    public MaterialHeaderLayout(Context context) {
        this(context, null);
    }

    public MaterialHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentHandler(ContentHandler contentHandler) {
        mContentHandler = contentHandler;
    }

    public void setHeaderHandler(HeaderHandler headerHandler) {
        mHeaderHandler = headerHandler;
    }

    private View getHeader() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = getHeader();
        if (header == null) {
            return;
        }
        if (header.getMeasuredHeight() != mHeaderHeight) {
            mHeaderHeight = header.getMeasuredHeight();
            if (mContentHandler != null) {
                mContentHandler.onOffsetCalculated(mHeaderHeight);
            }
        }
        setOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || mContentHandler == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return ev.getY() - mDownY > mTouchSlop
                        && mContentHandler.checkCanDoRefresh(this, content, getHeader());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContent();
        if (content == null || mContentHandler == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch: pull only if the handler allows it.
                mDownY = event.getY();
                return mContentHandler.checkCanDoRefresh(this, content, getHeader());
            case MotionEvent.ACTION_MOVE:
                if (mBackAnimator != null) {
                    mBackAnimator.cancel();
                }
                setOffset(Math.max(0, Math.min(mHeaderHeight, (event.getY() - mDownY) / RESISTANCE)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                slideBack();
                return true;
            default:
                return true;
        }
    }

    private void slideBack() {
        mBackAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mBackAnimator.setDuration(DURATION_BACK);
        mBackAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mBackAnimator.start();
    }

    /** Moves the header and content so that offset pixels of the header show. */
    private void setOffset(float offset) {
        View header = getHeader();
        View content = getContent();
        if (header == null || content == null) {
            return;
        }
        boolean moved = offset != mOffset;
        mOffset = offset;
        header.setTranslationY(offset - mHeaderHeight);
        content.setTranslationY(offset);
        if (!moved) {
            return;
        }
        if (mHeaderHandler != null) {
            mHeaderHandler.onChange(mHeaderHeight == 0 ? 0 : offset / mHeaderHeight, offset);
        }
        if (mContentHandler != null) {
            mContentHandler.onChange(mHeaderHeight, offset);
        }
    }
}
