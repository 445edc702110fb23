/*
 * Shows a checkable list of the invited members passed in the launch intent, drawn from the
 * locally stored chat contacts. When the confirm button is pressed in meeting mode, it returns the
 * chosen members as User objects. onCreate reads the extras and builds the list through
 * initContactList and updateContactsList. clickCommitBtn reads the adapter's chosen usernames and
 * passes them to saveForMeeting, which sets the result and finishes.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.chat.PickContactsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.Role;
import mvp.model.bean.chat.User;
import mvp.model.database.ResourseManagerChat;

public class SelectContactsActivity extends BaseBackActionBar {

    @Bind(R.id.list)
    ListView listView;
    List<User> contacts;
    List<Department> departments;
    List<Role> roles;
    private List<String> exitingMembers = new ArrayList<>();
    private int mFrom = -1;
    private static final int LAUNCH_FROM_MEETING_ENTER = 0;
    private ArrayList<String> invitedMembers;
    private PickContactsAdapter contactAdapter;

    /**
     * Marks the launch as coming from a meeting. Without that mark, the confirm button returns
     * nothing.
     */
    public static Intent getIntent(Context context, ArrayList<String> members) {
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("from", LAUNCH_FROM_MEETING_ENTER);
        intent.putStringArrayListExtra("members", members);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_per_select);
        ButterKnife.bind(this);
        // A missing extra becomes an empty list, so the loops below leave the contact list empty
        // instead of failing.
        invitedMembers = getIntent().getStringArrayListExtra("members");
        if (invitedMembers == null) {
            invitedMembers = new ArrayList<>();
        }
        setActionbarTitle(R.string.meeting_invite_title);
        addTitleRightView(getDefaultTextView(mContext, R.string.button_ok), view -> clickCommitBtn());
        mFrom = getIntent().getIntExtra("from", -1);
        // Tapping anywhere on a row toggles that row's checkbox.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            checkBox.toggle();
        });
        initContactList();
    }

    private void initContactList() {
        departments = ResourseManagerChat.getDepartments();
        roles = ResourseManagerChat.getRoles();
        contacts = ResourseManagerChat.getContacts();
        List<User> users = new ArrayList<>();
        // Keeps only the contacts whose usernames were invited, ordered as in invitedMembers. A
        // username listed twice adds its contact twice.
        for (int i = 0; i < invitedMembers.size(); i++) {
            for (User x : contacts) {
                if (x.getUsername().equals(invitedMembers.get(i)))
                    users.add(x);
            }
        }
        contacts = users;
        // These id lookup maps let each user's setTag resolve its department and role without a
        // scan.
        Map<Long, Department> departmentMap = new HashMap<>(departments.size());
        for (Department department : departments)
            departmentMap.put(department.getId(), department);

        Map<Integer, Role> roleMap = new HashMap<>(roles.size());
        for (Role role : roles)
            roleMap.put(role.getId(), role);

        for (int j = 0; j < contacts.size(); j++)
            contacts.get(j).setTag(departmentMap, roleMap);
        updateContactsList();
    }

    private void updateContactsList() {
        // Sorts by header, then by nick when the headers tie, so two users under the same header
        // are ordered by nick.
        Collections.sort(contacts, (lhs, rhs) -> {
            int headerResult = lhs.getHeader().compareTo(rhs.getHeader());
            if (headerResult == 0)
                headerResult = lhs.getNick().compareTo(rhs.getNick());
            return headerResult;
        });
        contactAdapter = new PickContactsAdapter(this, contacts, invitedMembers);
        contactAdapter.setSingle(true);
        listView.setAdapter(contactAdapter);
        // The empty-result view is hidden once the adapter reports at least one row.
        contactAdapter.setOnDataSetChangedListener(() -> {
            if (contactAdapter.getCount() > 0)
                findViewById(R.id.none_result_view).setVisibility(View.GONE);
        });
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is dismissed only when the window is not already set to hide it and some
        // view has focus.
        if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && mActivity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void save(String[] members) {
        setResult(RESULT_OK, new Intent().putExtra("newmembers", members));
        finish();
    }

    public void saveForMeeting(List<String> members) {
        ArrayList<User> invitedUsers = new ArrayList<>();
        // For each chosen username, the first contact with that username is added. Names with no
        // match are dropped, and null or empty input still returns RESULT_OK with an empty list.
        if (members != null && members.size() > 0) {
            for (String userName : members) {
                for (User user : contacts) {
                    if (userName.equals(user.getUsername())) {
                        invitedUsers.add(user);
                        break;
                    }
                }
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra
                ("newmembers", invitedUsers));
        finish();
    }

    public void clickCommitBtn() {
        List<String> members = contactAdapter.getToBeAddMembers();
        // Only a meeting launch produces a result. With any other from value, pressing the button
        // does nothing.
        if (mFrom == LAUNCH_FROM_MEETING_ENTER)
            saveForMeeting(members);
    }
}
