package com.lorsano.mworking.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mvp.model.bean.chat.User;

/**
 * Contacts with a check box each, grouped under their index letter (the list must be sorted by
 * it). The members given are checked at first. In single mode at most one contact is checked:
 * checking one unchecks the others. The row's check box (id checkbox) does not take taps itself;
 * the screen toggles it on a row tap.
 */
public class PickContactsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<User> mUsers;
    /** User names of the checked contacts. */
    private final Set<String> mChecked = new HashSet<>();
    private boolean mSingle;
    private OnDataSetChangedListener mOnDataSetChangedListener;

    public PickContactsAdapter(Context context, List<User> users, List<String> members) {
        mInflater = LayoutInflater.from(context);
        mUsers = users;
        mChecked.addAll(members);
    }

    public void setSingle(boolean single) {
        mSingle = single;
    }

    /**
     * The user names of the checked contacts, in list order.
     */
    public List<String> getToBeAddMembers() {
        List<String> members = new ArrayList<>();
        for (User user : mUsers) {
            if (mChecked.contains(user.getUsername())) {
                members.add(user.getUsername());
            }
        }
        return members;
    }

    public void setOnDataSetChangedListener(OnDataSetChangedListener listener) {
        mOnDataSetChangedListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mOnDataSetChangedListener != null) {
            mOnDataSetChangedListener.onDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public User getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_pick_contact, parent, false);
        }
        TextView header = (TextView) convertView.findViewById(R.id.header);
        SimpleDraweeView avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);

        final User user = mUsers.get(position);
        // The letter heads the first row of its group only.
        String letter = user.getHeader();
        if (position == 0 || !letter.equals(mUsers.get(position - 1).getHeader())) {
            header.setVisibility(View.VISIBLE);
            header.setText(letter);
        } else {
            header.setVisibility(View.GONE);
        }
        EMChatEntity.setUserAvatar(user.getUsername(), avatar);
        name.setText(user.getNick());

        // The listener of a recycled row is removed first, so setting the state does not count
        // as a tap.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mChecked.contains(user.getUsername()));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                mChecked.remove(user.getUsername());
            } else if (mSingle) {
                mChecked.clear();
                mChecked.add(user.getUsername());
                notifyDataSetChanged();
            } else {
                mChecked.add(user.getUsername());
            }
        });
        return convertView;
    }

    /**
     * Told after each notifyDataSetChanged.
     */
    public interface OnDataSetChangedListener {
        void onDataSetChanged();
    }
}
