package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorsano.mworking.R;
import com.lorsano.mworking.chat.EMChatEntity;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.User;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Contacts (sorted by their index letter) with a sticky letter header, a section index for the
 * side bar and a check box each. The filter keeps the contacts whose name, department or role
 * contains the query. In multi mode a tap on a row or its box checks it, up to the number that may
 * be selected; in single mode the boxes are hidden and the list's item click picks.
 */
public class PickContactsAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer, Filterable {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /** All contacts; the filter searches these. */
    private List<User> allUsers;
    /** The contacts shown: all of them, or those matching the filter. */
    private List<User> shownUsers;
    private final ArrayList<User> selectedUsers = new ArrayList<>();
    private int numberCanSelected = Integer.MAX_VALUE;
    private boolean singleMode;
    private OnSelectedCountChangeListener selectedCountListener;
    private Filter filter;

    /** Index letters of the shown contacts, and the first position of each. */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();

    /**
     * @param contacts     the contacts, sorted by index letter; null for none
     * @param selectedUser the contacts checked at first; may be null
     */
    public PickContactsAdapter(Context context, List<User> contacts, ArrayList<User> selectedUser) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        allUsers = contacts != null ? contacts : new ArrayList<User>();
        shownUsers = allUsers;
        if (selectedUser != null) {
            selectedUsers.addAll(selectedUser);
        }
        buildSections();
    }

    /**
     * Shows contacts (sorted by index letter) in place of those given before, as after a reload
     * of the address book; the filter then searches these.
     */
    public void setContacts(List<User> contacts) {
        allUsers = contacts != null ? contacts : new ArrayList<User>();
        shownUsers = allUsers;
        notifyDataSetChanged();
    }

    public void setNumberCanSelected(int numberCanSelected) {
        this.numberCanSelected = numberCanSelected;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        notifyDataSetChanged();
    }

    public void setSelectedCountListener(OnSelectedCountChangeListener listener) {
        this.selectedCountListener = listener;
    }

    /**
     * The checked contacts (the live list).
     */
    public ArrayList<User> getSelectedUserList() {
        return selectedUsers;
    }

    /**
     * Checks every shown contact (replacing the selection), or unchecks all.
     */
    public void selectAll(boolean select) {
        selectedUsers.clear();
        if (select) {
            selectedUsers.addAll(shownUsers);
        }
        notifyCount();
        notifyDataSetChanged();
    }

    private void notifyCount() {
        if (selectedCountListener != null) {
            selectedCountListener.onSelectedCountChange(selectedUsers.size());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        buildSections();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shownUsers.size();
    }

    @Override
    public User getItem(int position) {
        return shownUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_contact_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final User user = getItem(position);
        holder.name.setText(user.getNick());
        holder.department.setText(getDepartmentName(user));
        EMChatEntity.setUserAvatar(user.getUsername(), holder.avatar);

        // The listener of a recycled row is removed first, so restoring the state is no tap.
        holder.checkbox.setOnCheckedChangeListener(null);
        if (singleMode) {
            holder.checkbox.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
            return convertView;
        }
        holder.checkbox.setVisibility(View.VISIBLE);
        holder.checkbox.setChecked(selectedUsers.contains(user));
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (selectedUsers.contains(user)) {
                        return;
                    }
                    if (selectedUsers.size() >= numberCanSelected) {
                        Toast.makeText(mContext, R.string.perf_pick_contacts_over_limit, Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(false);
                        return;
                    }
                    selectedUsers.add(user);
                } else {
                    selectedUsers.remove(user);
                }
                notifyCount();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkbox.toggle();
            }
        });
        return convertView;
    }

    /**
     * The department found for the user, or the one set by hand, or "none".
     */
    private String getDepartmentName(User user) {
        Department department = user.getDepartment();
        if (department != null) {
            return department.getName();
        }
        if (!TextUtils.isEmpty(user.getDepartment2())) {
            return user.getDepartment2();
        }
        return mContext.getString(R.string.zan_wu);
    }

    // ---------------------------------------------------------------- headers and sections

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5));
            int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.offset_medium);
            int paddingV = mContext.getResources().getDimensionPixelOffset(R.dimen.offset_micro);
            textView.setPadding(padding, paddingV, padding, paddingV);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_99));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_less));
            convertView = textView;
        }
        ((TextView) convertView).setText(getItem(position).getHeader());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same letter share one header; the letter's char code is its id.
        return getItem(position).getHeader().charAt(0);
    }

    private void buildSections() {
        sections.clear();
        sectionPositions.clear();
        for (int i = 0; i < shownUsers.size(); i++) {
            String header = shownUsers.get(i).getHeader();
            if (sections.isEmpty() || !sections.get(sections.size() - 1).equals(header)) {
                sections.add(header);
                sectionPositions.add(i);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public int getPositionForSection(int section) {
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        return sectionPositions.get(Math.max(0, Math.min(section, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        for (int i = 0; i < sectionPositions.size() && sectionPositions.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }

    // ---------------------------------------------------------------- filter

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ContactFilter();
        }
        return filter;
    }

    private class ContactFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<User> result;
            if (TextUtils.isEmpty(constraint)) {
                result = allUsers;
            } else {
                String query = constraint.toString().trim();
                result = new ArrayList<>();
                for (User user : allUsers) {
                    if (contains(user.getNick(), query)
                            || contains(getDepartmentName(user), query)
                            || contains(user.getRoleName(), query)) {
                        result.add(user);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            shownUsers = (List<User>) results.values;
            notifyDataSetChanged();
        }

        private boolean contains(String text, String query) {
            return text != null && text.contains(query);
        }
    }

    /**
     * Told the number of checked contacts after each change.
     */
    public interface OnSelectedCountChangeListener {
        void onSelectedCountChange(int count);
    }

    static class ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.avatar)
        SimpleDraweeView avatar;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.department)
        TextView department;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
