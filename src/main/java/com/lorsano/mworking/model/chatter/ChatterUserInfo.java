/*
 * Container screen that shows one user's chatter details in a FragmentChatterInfo. getIntent packs
 * the uid and eid into the intent, getActionBarTitle reads them back into fields, and getFragment
 * passes those fields on. The title therefore has to be resolved before the fragment is built.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseContainer;

import mvp.model.bean.user.UserDetail;

public class ChatterUserInfo extends BaseContainer {
    public static final String KEY_USER_CHATTER = "user";
    public static final String KEY_USER_UID = "uid";
    public static final String KEY_USER_EID = "eid";

    String uid;
    String eid;
    String myTitle;
    UserDetail userInfo;
    FragmentChatterInfo FChatterInfo;

    public static Intent getIntent(Context context, String uid, String eid) {
        Intent intent = new Intent(context, ChatterUserInfo.class);
        intent.putExtra(KEY_USER_UID, uid);
        intent.putExtra(KEY_USER_EID, eid);
        return intent;
    }

    /**
     * Each call builds a new fragment from the current uid and eid and keeps it in FChatterInfo,
     * replacing any earlier one.
     */
    @Override
    protected Fragment getFragment() {
        if (FChatterInfo != null) {
            FragmentChatterInfo FChatterInfoTemp = FChatterInfo;
            FChatterInfo = FragmentChatterInfo.newInstance(uid, eid);
            return FChatterInfo;
        }else{
            FChatterInfo = FragmentChatterInfo.newInstance(uid, eid);
            return FChatterInfo;
        }
    }

    @Override
    protected String getActionBarTitle() {
        // Besides giving the title, this reads the intent extras into the fields getFragment uses;
        // userInfo is null when the intent has no user extra, as with intents from getIntent.
        userInfo = (UserDetail) mReceivedIntent.getSerializableExtra(KEY_USER_CHATTER);
        uid = (String) mReceivedIntent.getStringExtra(KEY_USER_UID);
        eid = (String) mReceivedIntent.getStringExtra(KEY_USER_EID);
        myTitle = getString(R.string.chatter_xiangxixinxi);
        return myTitle;
    }
}
