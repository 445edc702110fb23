package com.lorsano.mworking.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;
import com.lorsano.mworking.view.VBaseActionBar;

import library.widget.RippleView;

/**
 * Activity with the app's own title bar (layout base_action_bar): a title in the middle, a left
 * and a right area for buttons, and a thin line under the bar. The bar is set up in onCreate, so
 * the title can be set before setContentView; setContentView puts the screen's layout under the
 * bar.
 */
public class BaseActionBarActivity extends BaseActivity implements VBaseActionBar {

    /** The whole bar. */
    protected RelativeLayout mActionBarView;
    /** Holds the title text; {@link #setTitleCustomView(View)} replaces its content. */
    protected LinearLayout mTitleContainerLayout;
    protected TextView mTitleTextView;
    /** Left button area. */
    protected LinearLayout mTitleLeftContainer;
    /** Right button area, filled left to right. */
    protected LinearLayout mTitleRightContainer;
    /** Small progress indicator left of the right buttons. */
    protected ProgressBar mTitleProgressBar;
    /** The frame below the bar that holds the screen's layout. */
    protected FrameLayout mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.base_action_bar);
        mActionBarView = (RelativeLayout) findViewById(R.id.base_action_bar);
        mTitleContainerLayout = (LinearLayout) findViewById(R.id.base_title_container);
        mTitleTextView = (TextView) findViewById(R.id.base_title_text);
        mTitleLeftContainer = (LinearLayout) findViewById(R.id.base_title_left);
        mTitleRightContainer = (LinearLayout) findViewById(R.id.base_title_right);
        mTitleProgressBar = (ProgressBar) findViewById(R.id.base_title_progress);
        mContentLayout = (FrameLayout) findViewById(R.id.base_content);
    }

    // ---------------------------------------------------------------- content under the bar

    @Override
    public void setContentView(int layoutResID) {
        mContentLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentLayout, true);
    }

    @Override
    public void setContentView(View view) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, params);
    }

    // ---------------------------------------------------------------- title

    @Override
    public void setActionbarTitle(String s) {
        mTitleTextView.setText(s);
    }

    @Override
    public void setActionbarTitle(int resId) {
        mTitleTextView.setText(resId);
    }

    /**
     * Sets the title and its colour, given as a colour resource id.
     */
    public void setActionbarTitleColor(String title, int colorRes) {
        mTitleTextView.setText(title);
        mTitleTextView.setTextColor(getResources().getColor(colorRes));
    }

    public void setActionbarTitleColor(int titleRes, int colorRes) {
        setActionbarTitleColor(getString(titleRes), colorRes);
    }

    /**
     * Title of a banner page. Such titles may be long, so the text scrolls instead of being cut.
     */
    public void setBannerActionbarTitle(String title) {
        mTitleTextView.setMaxEms(Integer.MAX_VALUE);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitleTextView.setMarqueeRepeatLimit(-1);
        mTitleTextView.setSelected(true);
        mTitleTextView.setText(title);
    }

    /**
     * Shows view in place of the title text.
     */
    public void setTitleCustomView(View view) {
        mTitleContainerLayout.removeAllViews();
        mTitleContainerLayout.addView(view);
    }

    // ---------------------------------------------------------------- right side

    /**
     * Adds view after the right-side views already there; a tap on it calls onClickListener.
     */
    public void addTitleRightView(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
        mTitleRightContainer.addView(view);
    }

    /**
     * Makes view the only right-side view; a tap on it calls onClickListener.
     *
     * @return view
     */
    public View addTitleRightView2(View view, View.OnClickListener onClickListener) {
        mTitleRightContainer.removeAllViews();
        addTitleRightView(view, onClickListener);
        return view;
    }

    /** Adds an image button (drawable id) on the right. */
    public void setRightImage(int id, View.OnClickListener onClickListener) {
        addTitleRightView(getDefaultImageView(mContext, id), onClickListener);
    }

    /** Adds a text button (string id) on the right. */
    public void setRightText(int id, View.OnClickListener onClickListener) {
        addTitleRightView(getDefaultTextView(mContext, id), onClickListener);
    }

    /** Hides (true) or shows again (false) the right-side views. */
    public void setRightGone(boolean gone) {
        mTitleRightContainer.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    // ---------------------------------------------------------------- bar views

    /**
     * A title-bar image button showing the drawable id, as wide as the bar is high.
     */
    public static RippleView getDefaultImageView(Context context, int id) {
        RippleView rippleView = new RippleView(context);
        rippleView.setLayoutParams(new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.base_action_bar_button_width),
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(id);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rippleView.addView(imageView, params);
        return rippleView;
    }

    /**
     * A title-bar text button showing the string id in the bar's text colour.
     */
    public static RippleView getDefaultTextView(Context context, int id) {
        return getDefaultTextViewColor(context, id,
                context.getResources().getColor(R.color.base_action_bar_text));
    }

    /**
     * A title-bar text button showing the string id in the given colour (a colour value, not a
     * resource id). The text view is the button's first child.
     */
    public static RippleView getDefaultTextViewColor(Context context, int id, int color) {
        RippleView rippleView = new RippleView(context);
        rippleView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = new TextView(context);
        textView.setText(id);
        textView.setTextColor(color);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.base_action_bar_text_size));
        int padding = context.getResources().getDimensionPixelSize(R.dimen.base_action_bar_text_padding);
        textView.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rippleView.addView(textView, params);
        return rippleView;
    }

    /**
     * An image loaded from url, to be shown in place of the title (see
     * {@link #setTitleCustomView(View)}): full width, as high as the bar, scaled to fit.
     */
    public static SimpleDraweeView getDefaultLogoImageView(Context context, String url) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.base_action_bar_height)));
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        imageView.setImageURI(url);
        return imageView;
    }
}
