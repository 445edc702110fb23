/*
 * An activity that holds PickContactsFragment in its content container and turns the fragment's
 * commit into this activity's result. onCreate registers itself as the commit callback before
 * adding the fragment. onPickContactsCommit returns the first selected User and closes the screen.
 */
package com.lorsano.mworking.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.performance.kaohe.PickContactsFragment;

import java.util.List;

import mvp.model.bean.chat.User;

/**
 * Picks one colleague from the company contacts (the contact picker in single mode) and returns
 * it as a User under "user" with RESULT_OK.
 */
public class ChatGroupPresenterSingle extends BaseBackActionBar implements PickContactsFragment.OnPickContactsCommit {

    public static Intent getIntent(Context context) {
        return new Intent(context, ChatGroupPresenterSingle.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_container);
        setActionbarTitle(R.string.Select_the_contact);
        PickContactsFragment fragment = PickContactsFragment.newInstance(true, null, 1);
        // The callback is set before the fragment is added, so it is in place whenever the
        // fragment commits.
        fragment.setOnPickContactsCommit(this);
        getSupportFragmentManager().beginTransaction().add(R.id.content_container, fragment).commit();
    }

    @Override
    public void onPickContactsCommit(List<User> selectedList) {
        // Only the first pick is returned; an empty selection makes get(0) throw.
        setResult(RESULT_OK, new Intent().putExtra("user", selectedList.get(0)));
        finish();
    }
}
