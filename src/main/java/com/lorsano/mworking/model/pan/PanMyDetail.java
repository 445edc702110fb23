/*
 * Hosts FragmentPanMain in a container activity with a fixed title and action bar colour. The
 * created fragment is kept so that the back key first leaves its edit mode through reset, and
 * closes the activity only when the fragment is not editing.
 */
package com.lorsano.mworking.model.pan;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseContainer;

public class PanMyDetail extends BaseContainer{

    public static Intent getIntent(Context context,String name,String id) {
        Intent intent = new Intent(context, PanMyDetail.class);
        return intent;
    }

    FragmentPanMain fragment;
    @Override
    protected Fragment getFragment() {
        fragment=new FragmentPanMain();
        return fragment;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.pan_my_jilu);
    }

    @Override
    protected int getActionbarColor() {
        return R.color.color_text_black;
    }

    @Override
    public void onBackPressed() {
        if(fragment!=null&&fragment.isEdit()){
            fragment.reset();
        }else {
            super.onBackPressed();
        }
    }
}
