/*
 * Feeds a sticky-header list of name strings where each row carries a checkbox for
 * multi-selection, keeps the chosen names in its own list and reports the selected count to an
 * optional listener. Rows are grouped by an upper-case initial that getHeader derives through
 * HanziToPinyin, and getSections rebuilds the maps that the two index lookups read. The name
 * filter replaces the displayed list with matches taken from the list given at construction. The
 * selection is kept apart from the displayed list, so it survives filtering.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PickClientsAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
    private List<String> allUserList;// 需要让adapter刷新列表的时候，可以直接为allUserList赋值
    private List<String> selectedUserList;
    /**
     * Assigned only in the constructor, so every filter pass searches the full original list, not
     * the previous result.
     */
    private List<String> allUserListCopy;
    /**
     * When true, getView sets no checked state and no listeners, and makes the checkbox ignore
     * taps.
     */
    private boolean singleMode;
    private OnSelectedCountChangeListener selectedCountListener;
    private NameFilter mNameFilter;
    /**
     * Both maps stay null until getSections first runs.
     */
    private SparseIntArray mPositionOfSection;// 用来存放section第一次出现的位置
    private SparseIntArray mSectionOfPosition;// 用来存放每个位置对应的section的值
    protected LayoutInflater mInflater;
    private Context mContext;

    /**
     * Runs the three-argument constructor for all other setup, which leaves singleMode false, then
     * applies the mode.
     */
    public PickClientsAdapter(Context context, List<String> allUserList, List<String> selectedUserList, boolean singleMode) {
        this(context, allUserList, selectedUserList);
        this.singleMode = singleMode;
    }

    /**
     * The selection is copied into a new list so that checking and unchecking never write to the
     * caller's list, and a null argument gives an empty selection. The displayed list is kept by
     * reference.
     */
    public PickClientsAdapter(Context context, List<String> allUserList, List<String> selectedUserList) {
        mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.allUserList = allUserList;
        this.selectedUserList = new ArrayList<String>();
        this.selectedUserList.clear();
        if (selectedUserList != null) {
            this.selectedUserList.addAll(selectedUserList);
        }
        allUserListCopy = allUserList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return allUserList == null ? 0 : allUserList.size();
    }

    @Override
    public String getItem(int position) {
        return allUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String user = allUserList.get(position);
        final ViewHolder holder;
        // A row is inflated and bound only when there is none to recycle; a recycled row reuses
        // the ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_client_check, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(user);
        if (!singleMode) {
            // The old listener is detached before the checked state is restored. Otherwise
            // setChecked on a recycled row would fire the listener bound to the row's previous
            // name and add or remove that name.
            holder.checkbox.setOnCheckedChangeListener(null);
            if (selectedUserList != null && selectedUserList.contains(user)) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // Captures this row's name. A check adds it only if absent, so there are no
            // duplicates, and an uncheck removes it. The new total then goes to the count
            // listener.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!selectedUserList.contains(user)) {
                            selectedUserList.add(user);
                        }
                    } else {
                        selectedUserList.remove(user);
                    }
                    if (selectedCountListener != null)
                        selectedCountListener.onSelectedCountChange(selectedUserList.size());
                }
            });

            // A tap anywhere in the info area flips the checkbox, which in turn runs the listener
            // above.
            holder.infoContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.checkbox.toggle();
                }
            });
        } else {
            holder.checkbox.setClickable(false);
        }

        return convertView;
    }

    /**
     * Holds one row's views; binding fills the three annotated fields by id, which is why they are
     * not private.
     */
    public static class ViewHolder {
        @Bind(R.id.checkbox)
         CheckBox checkbox;
        @Bind(R.id.tv_client_name)
         TextView name;
        @Bind(R.id.info_container)
         LinearLayout infoContainer;
        View parentView;

        ViewHolder(View convertView) {
            parentView = convertView;
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Section 0 is the search header text and always owns position 0, whatever its name. From
     * position 1 on, a position opens a new section when its initial differs from the last
     * section's label. Example, with a search header text other than "A": initials A, A, B, B give
     * labels [search, A, B], section starts 0, 1, 2, and positions mapped to sections 0, 1, 2, 2.
     * An initial that reappears after another letter opens a second section with the same label.
     */
    @Override
    public Object[] getSections() {
        mPositionOfSection = new SparseIntArray();
        mSectionOfPosition = new SparseIntArray();
        int count = getCount();
        List<String> letters = new ArrayList<String>();
        letters.add(mContext.getString(R.string.search_header));// 在开头添加搜索的header
        mPositionOfSection.put(0, 0);
        mSectionOfPosition.put(0, 0);
        for (int i = 1; i < count; i++) {
            String letter = getHeader(getItem(i));
            int section = letters.size() - 1;
            if (letters.get(section) != null && !letters.get(section).equals(letter)) {
                letters.add(letter);
                section++;
                mPositionOfSection.put(section, i);
            }
            mSectionOfPosition.put(i, section);
        }
        return letters.toArray(new String[letters.size()]);
    }

    /**
     * Reads the map built by getSections, so getSections must run first; a section absent from the
     * map yields SparseIntArray's default of 0.
     */
    @Override
    public int getPositionForSection(int section) {
        return mPositionOfSection.get(section);
    }

    /**
     * Also depends on getSections; any position it never stored maps to section 0.
     */
    @Override
    public int getSectionForPosition(int position) {
        return mSectionOfPosition.get(position);
    }

    /**
     * The header TextView is built in code and styled only on first use; a recycled header only
     * has its text replaced with the row's initial.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new TextView(mContext);
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5));
            int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.offset_medium);
            int paddingV = mContext.getResources().getDimensionPixelOffset(R.dimen.offset_micro);
            convertView.setPadding(padding, paddingV, padding, paddingV);
            ((TextView) convertView).setTextColor(mContext.getResources().getColor(R.color.color_99));
            ((TextView) convertView).setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_less));
        }
        ((TextView) convertView).setText(getHeader(getItem(position)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the initial's character code, for example "A" gives 65 and "#" gives 35, so
        // neighbouring rows with the same initial share one sticky header.
        String header = getHeader(getItem(position));
        return TextUtils.isEmpty(header) ? 0 : getHeader(getItem(position)).charAt(0);
    }

    /**
     * Selecting all copies the currently displayed list, so after filtering only the matching
     * names end up selected. Both branches first drop the earlier selection, and the list is then
     * redrawn so the checkboxes match.
     */
    public void selectAll(boolean isSelect) {
        if (isSelect) {
            selectedUserList.clear();
            selectedUserList.addAll(allUserList);
        } else {
            selectedUserList.clear();
        }
        if (selectedCountListener != null) {
            selectedCountListener.onSelectedCountChange(selectedUserList.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect only when rows are next drawn; nothing is refreshed here.
     */
    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public interface OnSelectedCountChangeListener {
        void onSelectedCountChange(int selectedCount);

    }

    public OnSelectedCountChangeListener getSelectedCountListener() {
        return selectedCountListener;
    }

    public void setSelectedCountListener(OnSelectedCountChangeListener listener) {
        this.selectedCountListener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller change which rows
     * getView shows as checked.
     */
    public List<String> getSelectedUserList() {
        return selectedUserList;
    }

    /**
     * Created on first request and reused afterwards.
     */
    public Filter getFilter() {
        if (mNameFilter == null) {
            mNameFilter = new NameFilter();
        }
        return mNameFilter;
    }

    class NameFilter extends Filter {


        /**
         * Runs on the Filter's worker thread. It keeps each name from the original list that
         * contains the query as a case-sensitive substring, so an empty query keeps every name.
         */
        @Override
        protected FilterResults performFiltering(CharSequence s) {
            ArrayList<String> mFilteredArrayList = new ArrayList<String>();
            FilterResults mFilterResults = new FilterResults();

            for (String username : allUserListCopy) {
                if (username.contains(s)) {
                    mFilteredArrayList.add(username);
                }
            }

            mFilterResults.values = mFilteredArrayList;
            mFilterResults.count = mFilteredArrayList.size();
            return mFilterResults;
        }

        @Override
        protected void publishResults(CharSequence arg0, FilterResults filterResults) {
            // Runs on the UI thread and swaps the displayed list for the matches. A non-empty
            // result redraws the rows, while no match invalidates the data set.
            allUserList = (List<String>) filterResults.values;

            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }

    /**
     * Takes the first HanziToPinyin token for the name and upper-cases the first character of its
     * target. A null or empty name, or any character outside A–Z, becomes "#". Example: a target
     * starting with "w" gives "W", and one starting with "3" gives "#".
     */
    public String getHeader(String name) {
        String character;
        if (TextUtils.isEmpty(name)) {
            character = "#";
        } else {
            character = String.valueOf(((HanziToPinyin.Token) HanziToPinyin.getInstance().get(name).get(0)).target.charAt(0)).toUpperCase();
            if (character.charAt(0) < 'A' || character.charAt(0) > 'Z') {
                character = "#";
            }
        }
        return character;
    }

}
