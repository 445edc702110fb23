package com.lorsano.mworking.model.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;

/**
 * Shows one web page in a WebView; links open in the same view and a thin bar shows the loading
 * progress. A page can close its screen through window.android.quit(), which is how the page's
 * own APP_QUIT script (see {@link #diaoJS(String)}) ends a screen. A live page (live = true)
 * plays its media without a tap and keeps the screen on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class FragmentWeb extends BaseFragment {

    private static final String KEY_URL = "url";
    private static final String KEY_LIVE = "live";

    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    public static FragmentWeb getFragment(String url, boolean live) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_LIVE, live);
        FragmentWeb fragment = new FragmentWeb();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_web, container, false);
        ButterKnife.bind(this, view);
        boolean live = getArguments().getBoolean(KEY_LIVE, false);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (live) {
            settings.setMediaPlaybackRequiresUserGesture(false);
            mWebView.setKeepScreenOn(true);
        }
        mWebView.addJavascriptInterface(new JsBridge(), "android");
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar == null) {
                    return;
                }
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebView.loadUrl(getArguments().getString(KEY_URL));
        return view;
    }

    /**
     * Runs a script in the page, e.g. "javascript:window.APP_QUIT();".
     */
    public void diaoJS(String js) {
        mWebView.loadUrl(js);
    }

    @Override
    public void onDestroyView() {
        mWebView.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Calls a page can make, as window.android.*.
     */
    class JsBridge {

        /**
         * Closes the screen that shows the page.
         */
        @JavascriptInterface
        public void quit() {
            mActivity.runOnUiThread(() -> mActivity.finish());
        }
    }
}
