/*
 * Feeds a sticky-header list of XiaShu entries where each row shows an avatar, the name and a
 * getDpt | getRole line next to a checkbox. Checked entries are kept in the adapter's own list,
 * and the optional listener is told the new count. Entries are grouped by an initial that
 * getHeader derives from getName through HanziToPinyin, and getSections rebuilds the maps that the
 * index lookups read. The name filter narrows the displayed list to entries from the constructor's
 * list whose name contains the query, and the selection survives filtering.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Context;
import android.net.Uri;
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
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.performance.XiaShu;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class PickClientsAdapterCopy extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
    private List<XiaShu> allUserList;// 需要让adapter刷新列表的时候，可以直接为allUserList赋值
    private List<XiaShu> selectedUserList;
    /**
     * Assigned only in the constructor, so every filter pass scans the full original list, not the
     * last filtered one.
     */
    private List<XiaShu> allUserListCopy;
    /**
     * When true, getView attaches no listeners, sets no checked state and makes the checkbox
     * ignore taps.
     */
    private boolean singleMode;
    private OnSelectedCountChangeListener selectedCountListener;
    private NameFilter mNameFilter;
    /**
     * Null until getSections first runs, like the map below.
     */
    private SparseIntArray mPositionOfSection;// 用来存放section第一次出现的位置
    private SparseIntArray mSectionOfPosition;// 用来存放每个位置对应的section的值
    protected LayoutInflater mInflater;
    private Context mContext;

    /**
     * Runs the three-argument constructor first, which leaves singleMode false, then applies the
     * mode.
     */
    public PickClientsAdapterCopy(Context context, List<XiaShu> allUserList, List<XiaShu> selectedUserList, boolean singleMode) {
        this(context, allUserList, selectedUserList);
        this.singleMode = singleMode;
    }

    /**
     * The given selection is copied into a fresh list, so checking and unchecking never change the
     * caller's list; a null selection starts empty. The displayed list is kept by reference.
     */
    public PickClientsAdapterCopy(Context context, List<XiaShu> allUserList, List<XiaShu> selectedUserList) {
        mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.allUserList = allUserList;
        this.selectedUserList = new ArrayList<XiaShu>();
        this.selectedUserList.clear();
        if (selectedUserList != null) {
            this.selectedUserList.addAll(selectedUserList);
        }
        allUserListCopy = allUserList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown instead of failing.
        return allUserList == null ? 0 : allUserList.size();
    }

    @Override
    public XiaShu getItem(int position) {
        return allUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final XiaShu user = allUserList.get(position);
        final ViewHolder holder;
        // A new row is inflated and bound only when there is none to recycle; otherwise the
        // ViewHolder stored in the tag is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_client_check_copy, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(user.getName());
        // The avatar loads from the entry's getImgurl string parsed as a Uri.
        holder.avatar.setImageURI(Uri.parse(user.getImgurl()));
        // The two values are joined with a bar, so a department "Sales" and role "Lead" show as
        // "Sales | Lead".
        holder.tv_client_dpt.setText(user.getDpt() + " | " + user.getRole());
        if (!singleMode) {
            // Detaching the listener before restoring the checked state keeps setChecked on a
            // recycled row from firing the previous entry's listener and changing its selection.
            holder.checkbox.setOnCheckedChangeListener(null);
            // Matching goes through List.contains, which uses XiaShu.equals to decide whether this
            // entry is selected.
            if (selectedUserList != null && selectedUserList.contains(user)) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // Captures this row's entry. A check adds it only if not already present, and an
            // uncheck removes it. The new size then goes to the count listener.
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

            // A tap on the info area toggles the checkbox, which then runs the listener above.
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
     * Holds one row's five views, which binding fills by id; the fields are package-private so the
     * binder can assign them.
     */
    public static class ViewHolder {
        @Bind(R.id.checkbox)
         CheckBox checkbox;
        @Bind(R.id.tv_client_name)
         TextView name;
        @Bind(R.id.avatar)
         SimpleDraweeView avatar;
        @Bind(R.id.tv_client_dpt)
         TextView tv_client_dpt;
        @Bind(R.id.info_container)
         LinearLayout infoContainer;
        View parentView;

        ViewHolder(View convertView) {
            parentView = convertView;
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Section 0 is the search header text and always owns position 0. From position 1 on, a
     * position starts a new section when the initial of its name differs from the last section
     * label. Example, with a search header text other than "L": initials L, L, M give labels
     * [search, L, M], section starts 0, 1, 2, and positions mapped to sections 0, 1, 2. An initial
     * that recurs after a different one opens another section with a repeated label.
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
            String letter = getHeader(getItem(i).getName());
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
     * Needs getSections to have built the map; unknown sections return SparseIntArray's default of
     * 0.
     */
    @Override
    public int getPositionForSection(int section) {
        return mPositionOfSection.get(section);
    }

    /**
     * Also relies on getSections; any position never stored maps to section 0.
     */
    @Override
    public int getSectionForPosition(int position) {
        return mSectionOfPosition.get(position);
    }

    /**
     * The header TextView is created and styled in code only on first use; recycled headers just
     * get the initial of the row's name.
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
        ((TextView) convertView).setText(getHeader(getItem(position).getName()));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Uses the initial's character code as the id, for example "M" gives 77 and "#" gives 35,
        // so neighbouring rows with the same initial share a header.
        String header = getHeader(getItem(position).getName());
        return TextUtils.isEmpty(header) ? 0 : getHeader(getItem(position).getName()).charAt(0);
    }

    /**
     * Selecting all copies whatever list is displayed now, so after filtering only the matches are
     * selected. Either branch first drops the earlier selection, then reports the count and
     * redraws the checkboxes.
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
     * Applies only to rows drawn later; nothing is refreshed here.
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
     * Hands out the adapter's live selection list, so edits by the caller change which rows
     * getView shows as checked.
     */
    public List<XiaShu> getSelectedUserList() {
        return selectedUserList;
    }

    /**
     * Built on first request and reused afterwards.
     */
    public Filter getFilter() {
        if (mNameFilter == null) {
            mNameFilter = new NameFilter();
        }
        return mNameFilter;
    }

    class NameFilter extends Filter {


        /**
         * Runs on the Filter's worker thread and keeps each original entry whose getName contains
         * the query as a case-sensitive substring; an empty query keeps all entries.
         */
        @Override
        protected FilterResults performFiltering(CharSequence s) {
            ArrayList<XiaShu> mFilteredArrayList = new ArrayList<XiaShu>();
            FilterResults mFilterResults = new FilterResults();

            for (XiaShu username : allUserListCopy) {
                if (username.getName().contains(s)) {
                    mFilteredArrayList.add(username);
                }
            }
            mFilterResults.values = mFilteredArrayList;
            mFilterResults.count = mFilteredArrayList.size();
            return mFilterResults;
        }

        /**
         * Runs on the UI thread and replaces the displayed list with the matches. Any match
         * redraws the rows, while zero matches invalidates the data set.
         */
        @Override
        protected void publishResults(CharSequence arg0, FilterResults filterResults) {
            allUserList = (List<XiaShu>) filterResults.values;

            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }

    /**
     * Upper-cases the first character of the first HanziToPinyin token's target. A null or empty
     * name, or any character outside A–Z, becomes "#". Example: a target beginning with "m" yields
     * "M", and one beginning with "_" yields "#".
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
