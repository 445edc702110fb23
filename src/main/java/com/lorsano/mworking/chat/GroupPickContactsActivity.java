package com.lorsano.mworking.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.model.bean.chat.User;
import mvp.model.database.ResourseManagerChat;

/**
 * Picks colleagues from the company contacts. The members given (user names) are checked at
 * first; other users given (already in another role) are left out of the list; in single mode at
 * most one colleague is checked. Confirming returns every checked colleague as a User list under
 * "newmembers" with RESULT_OK. The contacts are loaded from the server first when none are
 * stored.
 */
public class GroupPickContactsActivity extends BaseBackActionBar {

    @Bind(R.id.list)
    ListView listView;

    private List<User> contacts;
    private PickContactsAdapter adapter;

    public static Intent getIntent(Context context, ArrayList<String> members) {
        return getIntent(context, members, false);
    }

    public static Intent getIntent(Context context, ArrayList<String> members, boolean single) {
        return getIntent(context, members, null, single);
    }

    /**
     * @param members the user names checked at first
     * @param others  users not to offer
     * @param single  whether only one colleague may be picked
     */
    public static Intent getIntent(Context context, ArrayList<String> members, ArrayList<User> others,
                                   boolean single) {
        Intent intent = new Intent(context, GroupPickContactsActivity.class);
        intent.putStringArrayListExtra("members", members);
        intent.putParcelableArrayListExtra("others", others);
        intent.putExtra("single", single);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_pick_contacts);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.Select_the_contact);
        setRightText(R.string.confirm, v -> save());
        // A row tap toggles its check box; the adapter follows the box.
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((CheckBox) view.findViewById(R.id.checkbox)).toggle());

        if (ResourseManagerChat.getContacts().isEmpty()) {
            showProgressDialog();
            MainActivity.initContactsFromServer(mContext, new MainActivity.OnUpdatingListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {
                    hideProgressDialog();
                    showContacts();
                }
            });
        } else {
            showContacts();
        }
    }

    /**
     * Lists the stored contacts but the other users, by index letter and name.
     */
    private void showContacts() {
        contacts = ResourseManagerChat.getContacts();
        ArrayList<User> others = getIntent().getParcelableArrayListExtra("others");
        if (others != null) {
            // Users are equal by user name.
            contacts.removeAll(others);
        }
        Collections.sort(contacts, (lhs, rhs) -> {
            int result = lhs.getHeader().compareTo(rhs.getHeader());
            return result != 0 ? result : lhs.getNick().compareTo(rhs.getNick());
        });
        ArrayList<String> members = getIntent().getStringArrayListExtra("members");
        adapter = new PickContactsAdapter(this, contacts,
                members != null ? members : new ArrayList<String>());
        adapter.setSingle(getIntent().getBooleanExtra("single", false));
        listView.setAdapter(adapter);
    }

    /**
     * Returns the checked colleagues.
     */
    private void save() {
        ArrayList<User> picked = new ArrayList<>();
        List<String> names = adapter.getToBeAddMembers();
        for (User user : contacts) {
            if (names.contains(user.getUsername())) {
                picked.add(user);
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("newmembers", picked));
        finish();
    }
}
