package com.lorsano.mworking.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorsano.mworking.R;

/**
 * Screen that shows one fragment under a title bar with a back button. In onCreate the title is
 * asked first ({@link #getActionBarTitle()}, where subclasses also read their intent), then the
 * fragment ({@link #getFragment()}).
 */
public abstract class BaseContainer extends BaseBackActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_container);
        String title = getActionBarTitle();
        if (getActionbarColor() != 0) {
            setActionbarTitleColor(title, getActionbarColor());
        } else {
            setActionbarTitle(title);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, getFragment())
                .commit();
    }

    /** The fragment to show. Called once per onCreate, after getActionBarTitle. */
    protected abstract Fragment getFragment();

    /** The title. Called once per onCreate, before getFragment. */
    protected abstract String getActionBarTitle();

    /**
     * Colour resource id of the title, or 0 for the default colour.
     */
    protected int getActionbarColor() {
        return 0;
    }

    /** Makes an image button (drawable id) the only view on the right. */
    public void setRightImage2(int id, View.OnClickListener onClickListener) {
        addTitleRightView2(getDefaultImageView(mContext, id), onClickListener);
    }

    /** Makes a text button (string id) the only view on the right. */
    public void setRightText2(int id, View.OnClickListener onClickListener) {
        addTitleRightView2(getDefaultTextView(mContext, id), onClickListener);
    }

    /** Removes every view on the right. */
    public void setRighNull() {
        mTitleRightContainer.removeAllViews();
    }
}
