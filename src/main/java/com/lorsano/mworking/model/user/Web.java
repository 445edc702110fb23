/*
 * Hosts FragmentWeb to show a web page under a given title, with an optional action bar button
 * that opens the same URL outside the app. Callers build the launch intent with getIntent, and the
 * second overload adds the sys flag that turns the button on.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseContainer;

import library.util.IntentUtil;

public class Web extends BaseContainer {

    FragmentWeb fWeb;
    String title, url;
    static String KEY_TITLE = "title";
    static String KEY_URL = "url";
    static String KEY_SYS = "sys";

    public static Intent getIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    boolean sys = false;

    public static Intent getIntent(Context context, String title, String url, boolean sys) {
        return getIntent(context, title, url).putExtra(KEY_SYS, sys);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sys = mReceivedIntent.getBooleanExtra(KEY_SYS, false);
        if (sys) {
            addTitleRightView(getDefaultImageView(mContext, R.drawable.ic_brower), view -> IntentUtil.intentToInternet(mContext, url));
        }
    }

    @Override
    protected Fragment getFragment() {
        fWeb = FragmentWeb.getFragment(url, false);
        return fWeb;
    }

    @Override
    protected String getActionBarTitle() {
        // title and url are assigned only here; getFragment and the browser button both read url,
        // so they see a value only after this method has run.
        title = mReceivedIntent.getStringExtra(KEY_TITLE);
        url = mReceivedIntent.getStringExtra(KEY_URL);
        return title;
    }
}
