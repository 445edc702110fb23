/*
 * Activity that shows one cloud-disk folder through a FragmentPanSecond, opened with the folder
 * name, folder id, parent breadcrumb and a personal flag packed by getIntent. getActionBarTitle
 * copies those extras into fields, and getFragment passes the fields on to the fragment, so the
 * base class must call getActionBarTitle before getFragment or the fragment receives nulls. The
 * right-hand action and the back key both defer to that fragment.
 */
package com.lorsano.mworking.model.pan;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseContainer;

public class PanDetail extends BaseContainer {

    static String KEY_PARENTNAME = "parentBreadName";
    static String KEY_DIRNAME = "dirname";
    static String KEY_DIRID = "dirid";

    String dirName;
    String dirId;
    String parentBreadName;
    FragmentPanSecond fragment;

    public static Intent getIntent(Context context, String dirname, String parentName, String dirId, boolean personal) {
        Intent intent = new Intent(context, PanDetail.class);
        intent.putExtra(KEY_PARENTNAME, parentName);
        intent.putExtra(KEY_DIRNAME, dirname);
        intent.putExtra(KEY_DIRID, dirId);
        // The personal flag uses a literal key rather than one of the constants, and the reader
        // uses the same literal.
        intent.putExtra("personal", personal);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        fragment = FragmentPanSecond.newInstance(dirId, dirName, parentBreadName, personal, false);
        return fragment;
    }

    @Override
    protected String getActionBarTitle() {
        parentBreadName = mReceivedIntent.getStringExtra(KEY_PARENTNAME);
        dirName = mReceivedIntent.getStringExtra(KEY_DIRNAME);
        dirId = mReceivedIntent.getStringExtra(KEY_DIRID);
        // An intent without this extra is treated as a personal folder.
        personal = mReceivedIntent.getBooleanExtra("personal", true);
        setRight();
        return dirName;
    }

    boolean personal;

    public void setRight() {
        // Personal folders get the add icon, which calls showDialog, and other folders the upload
        // icon, which calls showDialog2; fragment is read only at click time, so it must be set by
        // then.
        setRightImage2((personal ? R.drawable.pan_add : R.drawable.ic_pan_upload), v -> {
            if (personal)
                fragment.showDialog();
            else
                fragment.showDialog2();
        });
    }

    @Override
    public void onBackPressed() {
        // While the fragment is in edit mode, back leaves edit mode instead of closing the screen.
        if (fragment != null && fragment.isEdit()) {
            fragment.reset();
        } else {
            super.onBackPressed();
        }
    }


}
