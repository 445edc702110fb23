/*
 * Container screen for system notes: getFragment supplies a new FragmentSysNote, getActionBarTitle
 * supplies the homelist_sys_title string, and getIntent builds an explicit Intent that opens this
 * screen.
 */
package com.lorsano.mworking.model.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseContainer;

public class SystemNote extends BaseContainer {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, SystemNote.class);
        return intent;
    }

    @Override protected Fragment getFragment() {return new FragmentSysNote();}

    @Override protected String getActionBarTitle() {
        return getString(R.string.homelist_sys_title);
    }
}
