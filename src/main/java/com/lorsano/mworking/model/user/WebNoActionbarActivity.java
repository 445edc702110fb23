/*
 * Shows a URL in a FragmentWeb with no action bar. The static factory puts the URL into the
 * intent, and onCreate reads it back and commits the fragment into the content container.
 */
package com.lorsano.mworking.model.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

public class WebNoActionbarActivity extends BaseActivity {

    FragmentWeb fWeb;

    static String KEY_URL = "url";
    String url;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, WebNoActionbarActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_container);

        url = getIntent().getStringExtra(KEY_URL);
        fWeb = FragmentWeb.getFragment(url, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_container, fWeb);
        transaction.commit();
    }

    /**
     * Back does not finish the activity itself; it only asks the page to run window.APP_QUIT, so
     * leaving depends on the page's script.
     */
    @Override
    public void onBackPressed() {
        fWeb.diaoJS("javascript:window.APP_QUIT();");
    }
}
