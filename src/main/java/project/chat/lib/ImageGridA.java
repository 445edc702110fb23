/*
 * Activity whose only job is to host ImageGridF over the whole content area.
 */
package project.chat.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public class ImageGridA extends FragmentActivity {
    private static final String TAG = "ImageGridA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the tagged fragment itself, so a new one
        // is added only when none with that tag exists, which avoids a second copy.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, new ImageGridF(), TAG);
            ft.commit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets FragmentActivity pass results on to its fragments.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
