/*
 * Lists previously used contacts with checkboxes, lets the user open the full contact picker, and
 * sends the checked users to the host activity. The history list comes from SPHelper in onCreate,
 * and selectedUsers holds the current checks; it is shared by the row checkbox listeners, the
 * picker result and commit. In single mode a picker result is sent at once and checking a row
 * unchecks the others; otherwise picker results are merged into both lists and commit sends the
 * selection. The host activity must implement OnPickCheckedPeopleCommit.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.chat.EMChatEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;

public class PickCheckedPeopleFragment extends BaseFragment {
    /**
     * Argument key for single mode; read in onCreate with false as the default.
     */
    private static final String SINGLE_MODE_KEY = "SINGLE_MODE_KEY";

    private OnPickCheckedPeopleCommit listener;
    @Bind(R.id.history_list_view) ListView listView;
    /**
     * Users currently checked; this is the object passed to the host on commit.
     */
    private List<User> selectedUsers;
    /**
     * The adapter shows this list; picker results are appended to it in memory.
     */
    private List<User> historyUsers;
    private HistContactsAdapter mAdapter;
    protected LayoutInflater mInflater;
    private boolean singleMode;

    public static PickCheckedPeopleFragment newInstance(boolean singleMode) {
        PickCheckedPeopleFragment fragment = new PickCheckedPeopleFragment();
        Bundle args = new Bundle();
        args.putBoolean(SINGLE_MODE_KEY, singleMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        if (context instanceof OnPickCheckedPeopleCommit) {
            listener = (OnPickCheckedPeopleCommit) context;
            mInflater = LayoutInflater.from(mContext);
        } else {
            // Attaching to an activity without the callback fails at once instead of leaving the
            // buttons doing nothing.
            throw new RuntimeException(context.toString()
                    + " must implement OnPickCheckedPeopleCommit");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            singleMode = getArguments().getBoolean(SINGLE_MODE_KEY, false);
        }

        selectedUsers = new ArrayList<>();
        historyUsers = new ArrayList<>();
        initHistoryUser();
    }

    private void initHistoryUser() {
        // Replaces the empty list created in onCreate.
        historyUsers = SPHelper.getTmpUser();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_checked_people, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mAdapter = new HistContactsAdapter();
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.rl_nav_container)
    void selectAllContact() {
        // Request code 0; the picked users arrive in onActivityResult.
        startActivityForResult(PickContactsActivity.getIntent(mContext, singleMode), 0);
    }

    /**
     * Holds the views of one row so getView can reuse a recycled row through its tag.
     */
    public static class ViewHolder {
        View parentView;
        @Bind(R.id.checkbox) CheckBox checkbox;
        @Bind(R.id.avatar) SimpleDraweeView avatar;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.department) TextView department;

        ViewHolder(View view) {
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null && listener != null) {
            List<User> result = data.getParcelableArrayListExtra(PickContactsActivity.CONTACT_LIST_KEY);
            // Single mode hands the picked users straight to the host. Multi mode adds each one to
            // selection and history once, using List.contains, so picking the same user twice
            // leaves one entry and shows it checked.
            if(singleMode) {
                listener.onPickCheckedPeopleCommit(result);
            } else {
                for (User u : result){
                    if (!selectedUsers.contains(u))
                        selectedUsers.add(u);

                    if (!historyUsers.contains(u))
                        historyUsers.add(u);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.select_evaluate_btn)
    void commit() {
        if(listener != null) {
            // Passes the live selectedUsers list itself, not a copy.
            listener.onPickCheckedPeopleCommit(selectedUsers);
        }
    }

    class HistContactsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null history counts as empty.
            return historyUsers == null ? 0 : historyUsers.size();
        }

        @Override
        public User getItem(int position) {
            return historyUsers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final User user = historyUsers.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.row_contact_check, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String uName = user.getUsername();
            holder.name.setText(user.getNick());
            Department department = user.getDepartment();
            holder.department.setText(department == null ? mContext.getResources().getString(R.string.zan_wu) : department.getName());
            EMChatEntity.setUserAvatar(uName, holder.avatar);
            // Detaching the old listener first matters for recycled rows: the previous listener is
            // bound to another user, and setChecked below would otherwise add or remove that user.
            holder.checkbox.setOnCheckedChangeListener(null);

            if (selectedUsers != null && selectedUsers.contains(user)) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            if(!singleMode) {
                holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Multi mode keeps each checked user once and drops unchecked ones.
                        if (isChecked) {
                            if (!selectedUsers.contains(user)) {
                                selectedUsers.add(user);
                            }
                        } else {
                            selectedUsers.remove(user);
                        }
                    }
                });
            }
            else {
                holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Single mode keeps at most one user: checking replaces the selection, and
                        // the refresh redraws the rows so the previously checked box turns off.
                        if(isChecked) {
                            selectedUsers.clear();
                            selectedUsers.add(user);
                        }
                        else {
                            selectedUsers.remove(user);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Implemented by the host activity, which receives the chosen users either from commit or, in
     * single mode, straight from the picker result.
     */
    public interface OnPickCheckedPeopleCommit {
        void onPickCheckedPeopleCommit(List<User> selectedUsers);
    }
}
