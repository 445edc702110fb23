package com.lorsano.mworking.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorsano.mworking.R;

/**
 * Title-bar activity with a back button on the left. A tap on it calls {@link #clickLeft()},
 * which goes the way of the back key. Most screens of the app extend this class.
 */
public class BaseBackActionBar extends BaseActionBarActivity {

    /** The back button's image; its drawable comes from {@link #getBackImage()}. */
    protected ImageView mTitleLeftImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleLeftImageView = new ImageView(this);
        mTitleLeftImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mTitleLeftImageView.setLayoutParams(new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.base_action_bar_button_width),
                ViewGroup.LayoutParams.MATCH_PARENT));
        setLeftImage(getBackImage(), v -> clickLeft());
    }

    /**
     * Drawable of the back button.
     */
    protected int getBackImage() {
        return R.drawable.base_back;
    }

    /**
     * Called when the back button is tapped: raises {@link BaseBackActionBarActivity#clickLeft}
     * and goes the way of the back key.
     */
    public void clickLeft() {
        BaseBackActionBarActivity.clickLeft = true;
        onBackPressed();
        BaseBackActionBarActivity.clickLeft = false;
    }

    /**
     * Puts the image button (drawable id) back on the left, with a new action.
     */
    public void setLeftImage(int id, View.OnClickListener onClickListener) {
        mTitleLeftImageView.setImageResource(id);
        setTitleLeftView(mTitleLeftImageView, onClickListener);
    }

    /**
     * Shows a text button (string id) on the left in place of the image, with a new action.
     */
    public void setLeftText(int id, View.OnClickListener onClickListener) {
        setTitleLeftView(getDefaultTextViewColor(mContext, id,
                getResources().getColor(R.color.base_action_bar_title)), onClickListener);
    }

    private void setTitleLeftView(View view, View.OnClickListener onClickListener) {
        mTitleLeftContainer.removeAllViews();
        view.setOnClickListener(onClickListener);
        mTitleLeftContainer.addView(view);
    }

    /**
     * The presenter of the screen, for screens built on one; null here.
     */
    public Presenter getPresenter() {
        return null;
    }

    // ---------------------------------------------------------------- list helpers

    /**
     * Sets the list's adapter; its rows fade and slide in when the list is first laid out.
     */
    public void setAdapterAnim(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutAnimation(new LayoutAnimationController(
                AnimationUtils.loadAnimation(mContext, R.anim.base_list_item_in), 0.1f));
        recyclerView.setAdapter(adapter);
    }

    /** Shows the small progress indicator in the title bar. */
    public void showProgressBar() {
        mTitleProgressBar.setVisibility(View.VISIBLE);
    }

    /** Hides the title bar's progress indicator. */
    public void hideProgressBar() {
        mTitleProgressBar.setVisibility(View.GONE);
    }
}
