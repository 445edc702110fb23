/*
 * Container screen that lists one user's chatter posts. getIntent stores a UserChatterInfo in the
 * intent, and getActionBarTitle reads it into userInfo and builds the title. getFragment then
 * builds the list fragment from that user's uid, avatar URL, level and eid. Activity results are
 * forwarded to that fragment.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseContainer;

import mvp.model.bean.user.UserChatterInfo;
import mvp.model.database.SPHelper;

public class ChatterUserList extends BaseContainer {
    public static final String KEY_USER_CHATTER = "user";
    UserChatterInfo  userInfo;
    FragmentChatterList FChatterL;

    public static Intent getIntent(Context context, UserChatterInfo userInfo) {
        Intent intent = new Intent(context, ChatterUserList.class);
        intent.putExtra(KEY_USER_CHATTER, userInfo);
        return intent;
    }

    /**
     * Each call creates a new list fragment and stores it in FChatterL, so onActivityResult
     * reaches the latest one. userInfo must already have been set by getActionBarTitle.
     */
    @Override
    protected Fragment getFragment() {
        if (FChatterL != null) {
            FragmentChatterList FChatterLTemp = FChatterL;
            FChatterL = FragmentChatterList.getUserFragment(userInfo.getUid(), userInfo.getHeadUrl(), userInfo.getLevel(), userInfo.getEid());
            return FChatterL;
        } else {
            FChatterL = FragmentChatterList.getUserFragment(userInfo.getUid(), userInfo.getHeadUrl(), userInfo.getLevel(), userInfo.getEid());
            return FChatterL;
        }
    }

    @Override
    protected String getActionBarTitle() {
        // Reading userInfo here is a precondition for getFragment; when the extra is missing,
        // userInfo is null and the getEid call throws.
        userInfo = (UserChatterInfo) mReceivedIntent.getSerializableExtra(KEY_USER_CHATTER);
        boolean isMy = userInfo.getEid().equals(SPHelper.getUserAccount());
        // The title suffix comes from the configured name of the chatter icon and falls back to a
        // string resource when that name is empty.
        String end = SPHelper.getShuffle().getMainIcon(mContext, "button_chatter").getName();
        if (TextUtils.isEmpty(end)) {
            end = getString(R.string.ci_quan);
        }
        // The user's own eid gives the "my" form; otherwise gender 0 and gender 1 pick the two
        // possessive forms. Any other gender leaves the title empty.
        String title = "";
        if (isMy) {
            title = getString(R.string.ci_my) + end;
        } else if(userInfo.getGender() == 0){
            title = getString(R.string.ci_her) +getString(R.string.de)+ end;
        } else if (userInfo.getGender() == 1) {
            title = getString(R.string.ci_him) +getString(R.string.de)+ end;
        }
        return title;
    }
    /**
     * Passes results on so the fragment also handles them; nothing is forwarded before the
     * fragment exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (FChatterL != null) {
            FChatterL.onActivityResult(requestCode, resultCode, data);
        }
    }

}
