/*
 * Hosts PickContactsFragment and returns its selection as the activity result. Callers build the
 * launch intent with one of the getIntent overloads, onCreate reads those extras and passes them
 * to the fragment, and onPickContactsCommit puts the chosen users under CONTACT_LIST_KEY and
 * finishes.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chat.User;

public class PickContactsActivity extends BaseBackActionBar implements PickContactsFragment.OnPickContactsCommit {
    public static final String CONTACT_LIST_KEY = "CONTACT_LIST_KEY";
    public static final String NUMBER_CAN_SELECTED_KEY = "NUMBER_CAN_SELECTED_KEY";


    /**
     * Defaults to Integer.MAX_VALUE when the intent carries no limit; the value is passed to the
     * fragment.
     */
    private int numberCanSelected = Integer.MAX_VALUE;

    public static Intent getIntent(Context context, boolean singleMode) {
        Intent intent = new Intent(context, PickContactsActivity.class);
        intent.putExtra("singleMode", singleMode);
        return intent;
    }

    /**
     * Each overload builds on the one with fewer parameters and adds one extra, so the fullest one
     * sets singleMode, title, selectedUser and the limit.
     */
    public static Intent getIntent(Context context, String title, boolean singleMode) {
        Intent intent = getIntent(context, singleMode);
        intent.putExtra("title", title);
        return intent;
    }

    public static Intent getIntent(Context context, ArrayList<User> selectedUser, String title , boolean singleMode) {
        Intent intent = getIntent(context, title, singleMode);
        intent.putParcelableArrayListExtra("selectedUser", selectedUser);
        return intent;
    }

    public  static Intent getIntent(Context context, int selectedLimit, ArrayList<User> selectedUser, String title , boolean singleMode) {
        Intent intent = getIntent(context, selectedUser, title, singleMode);
        intent.putExtra(NUMBER_CAN_SELECTED_KEY, selectedLimit);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_contacts);
        setActionbarTitle(R.string.text_contacts_list);
        boolean singleMode = getIntent().getBooleanExtra("singleMode", false);
        ArrayList<User> selectedUser = getIntent().getParcelableArrayListExtra("selectedUser");
        String title = getIntent().getStringExtra("title");
        numberCanSelected = getIntent().getIntExtra(NUMBER_CAN_SELECTED_KEY, Integer.MAX_VALUE);
        // The default title set above is replaced only by a non-empty title extra.
        if(!TextUtils.isEmpty(title)) {
            setActionbarTitle(title);
        }
        // After recreation the fragment manager already holds the fragment, so this re-registers
        // the listener on it and returns instead of adding a second copy.
        Object restored = getSupportFragmentManager().findFragmentById(R.id.activity_pick_contacts);
        if (restored instanceof PickContactsFragment) {
            ((PickContactsFragment) restored).setOnPickContactsCommit(this);
            return;
        }
        PickContactsFragment pickContactsFragment = PickContactsFragment.newInstance(singleMode, selectedUser, numberCanSelected);
        pickContactsFragment.setOnPickContactsCommit(this);
        getSupportFragmentManager().beginTransaction().add(R.id.activity_pick_contacts,
                pickContactsFragment).commit();
    }

    @Override
    public void onPickContactsCommit(List<User> selectedUser) {
        Intent intent = new Intent();
        // The cast requires the fragment to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra(CONTACT_LIST_KEY, (ArrayList<User>)selectedUser);
        setResult(RESULT_OK, intent);
        finish();
    }
}
