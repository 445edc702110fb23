/*
 * Shows a web page in a FragmentWeb placed in the content container, and sets up the action bar
 * from the extras passed in the intent. Callers build the intent with the static factories.
 * onCreate sets the layout, binds the views through ButterKnife and then runs initData. initData
 * reads the URL and title extras, commits the fragment, and picks a plain title, a banner title or
 * a logo image. It adds a right-hand button only for one specific title string, and another only
 * when the share extra equals "share".
 */
package com.lorsano.mworking.model.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.RevealBackgroundView;

@SuppressLint("SetJavaScriptEnabled")
public class WebActivity extends BaseBackActionBar {

    /**
     * Extra keys that the factories write and initData reads; a key a factory writes must match
     * the one read there.
     */
    private final static String KEY_URL = "url";

    private final static String KEY_TITLE = "title";
    private final static String KEY_TAG = "tag";
    private final static String KEY_LOGO_URL = "logo";
    @Bind(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;

    FragmentWeb mWebFragment;

    /**
     * Bound to the container that holds the web fragment; anim shows or hides it as the reveal
     * state changes.
     */
    @Bind(R.id.content_container)
    View test;
    /**
     * Filled from the intent only in the banner branch of initData; otherwise they keep these
     * empty defaults.
     */
    public String tag="";
    public String bannerTitle="";

    /**
     * Plain entry with no logo extra, so initData takes the setActionbarTitle branch.
     */
    public static Intent getIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        return intent;
    }
    /**
     * The logo key is always put, even with a null value, so hasExtra(KEY_LOGO_URL) is true and
     * initData takes the banner branch, reading tag into the public field.
     */
    public static Intent getIntentBanner(Context context, String url, String logo, String title, String tag) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_LOGO_URL, logo);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TAG, tag);
        return intent;
    }
    /**
     * Same as the five-argument factory but without a tag, so initData reads a missing extra and
     * tag becomes null.
     */
    public static Intent getIntentBanner(Context context, String url, String logo, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_LOGO_URL, logo);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_container);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * While the reveal state is anything other than 2, the content container stays invisible. On a
     * fresh start the reveal begins at the REVEAL_LOCATION extra just before the first draw, once
     * the view has its size. After a restore it jumps straight to the finished frame.
     */
    private void anim(Bundle savedInstanceState) {
        vRevealBackground.setFillPaintColor(getResources().getColor(R.color.white_alpha));
        vRevealBackground.setOnStateChangeListener(state -> {
            // state 2: reveal animation finished
            if (2 == state) {
                test.setVisibility(View.VISIBLE);
            } else {
                test.setVisibility(View.INVISIBLE);
            }
        });

        if (savedInstanceState == null) {
            final int[] startingLocation = getIntent().getIntArrayExtra("REVEAL_LOCATION");
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removed before starting, so the reveal runs once instead of on every
                            // later draw.
                            vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                            vRevealBackground.startFromLocation(startingLocation);
                            // Returning true lets the current frame go ahead and draw.
                            return true;
                        }
                    });
        } else {
            vRevealBackground.setToFinishedFrame();
        }
    }

    private void initData() {
        final String url = mReceivedIntent.getStringExtra(KEY_URL);


        mWebFragment = FragmentWeb.getFragment(url, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container holds, including one the fragment
        // manager restored after recreation, before adding this one.
        transaction.replace(R.id.content_container, mWebFragment);

        transaction.commit();
        // The presence of the logo key picks the banner layout, whatever its value. A non-empty
        // title becomes the banner title; otherwise the logo URL is shown as an image in the title
        // bar.
        if (mReceivedIntent.hasExtra(KEY_LOGO_URL)) {
            bannerTitle = mReceivedIntent.getStringExtra(KEY_TITLE);
            tag=mReceivedIntent.getStringExtra(KEY_TAG);
            if(!TextUtils.isEmpty(bannerTitle)) {
                setBannerActionbarTitle(bannerTitle);
            }else {
                final String logo = mReceivedIntent.getStringExtra(KEY_LOGO_URL);
                bannerDate(logo);
            }
        } else {
            setActionbarTitle(mReceivedIntent.getStringExtra(KEY_TITLE));
        }
        // Read again whichever branch ran above, because the tips check and the share text both
        // need it.
        final String title = mReceivedIntent.getStringExtra(KEY_TITLE);
        // TextUtils.equals treats null and a string as unequal, so a missing title never adds the
        // tips button.
        if (TextUtils.equals(title, getString(R.string.fendouzhishu_me))) {
            addTitleRightView(getDefaultImageView(mContext, R.drawable.right_tips),
                    v -> {
                        // The rules page opens in another WebActivity through the plain factory,
                        // so it gets an ordinary action bar title.
                        startActivity(WebActivity.getIntent(mContext, getString(R.string.rules_shuoming), "http://app.example/webapp/webview_attendance/index.html?t=2#!/rule"));
                    });
        }

        // None of this class's factories sets this extra, so callers add it themselves; only the
        // exact value "share" adds the share button.
        final String share = mReceivedIntent.getStringExtra("share");
        if (TextUtils.equals(share, "share")) {
            addTitleRightView(getDefaultImageView(mContext, R.drawable.icon_bottom_share), v -> {
                // A new OnekeyShare is built on each click and shared as a dialog, using the page
                // URL and the title as both heading and text.
                final OnekeyShare oks = new OnekeyShare();
                oks.setTitle(title);
                oks.setText(title);
                oks.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                oks.setUrl(url);
                oks.setDialogMode();
                oks.show(mContext);
            });
        }
    }


    /**
     * Widens the title container to full width and wraps its height so the logo loaded from the
     * given URL can span the bar, then installs that image as the custom title view.
     */
    private void bannerDate(String url) {
        SimpleDraweeView logoImage = getDefaultLogoImageView(mContext, url);
        ViewGroup.LayoutParams lp = mTitleContainerLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTitleContainerLayout.setLayoutParams(lp);

        setTitleCustomView(logoImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound views so the destroyed activity no longer holds them.
        ButterKnife.unbind(this);
    }
}
