/*
 * Expandable-list adapter with four fixed groups of assessors: superior, middle, lower and other.
 * Each group title keys a list of AssessorSelectEntity in dataMap. Each child row shows a check
 * image, an avatar, a nickname and a percentage picker. Picker changes are written into the row's
 * entity as its weight through a MyListener kept in the picker's tag. Check changes add the entity
 * to, or remove it from, the shared selectedData list and report the new size through
 * OnSelectDataSetChange. A group's add button reports the group index through OnAddClickListener,
 * and new entries arrive through addDataList, which skips entries already in the group.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.chat.EMChatEntity;
import com.lorsano.mworking.widget.evaluation.CheckableImageView;
import com.lorsano.mworking.widget.evaluation.PercentagePicker;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.model.bean.performance.AssessorSelectEntity;

public class PickAssessorAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * The titles double as the keys of dataMap, so group index i maps to the list stored under
     * groupList[i]; the titles must stay distinct.
     */
    private String[] groupList = {"上级考评人", "中级考评人", "下级考评人", "其他考评人"};

    /**
     * The constructor puts an empty list under each title, so a lookup by a valid group index
     * never returns null.
     */
    private Map<String, List<AssessorSelectEntity>> dataMap;
    private OnAddClickListener onAddClickListener;
    /**
     * Selection is shared across all groups, and contains and remove match entries by equals.
     */
    private List<AssessorSelectEntity> selectedData;

    private OnSelectDataSetChange onSelectDataSetChange;

    public PickAssessorAdapter(Context context) {
        mContext = context;
        dataMap = new HashMap<>();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (String s : groupList) {
            dataMap.put(s, new ArrayList<AssessorSelectEntity>());
        }
        selectedData = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return groupList.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return dataMap.get(groupList[groupPosition]).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataMap.get(groupList[groupPosition]);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataMap.get(groupList[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the child position, so they repeat across groups; hasStableIds
        // returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pick_assessor_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        String title = groupList[groupPosition];
        holder.tvTitle.setText(title);
        // The header view is hidden for the first group only, so groups 1 to 3 show it above their
        // title.
        if (groupPosition != 0) {
            holder.viewHeader.setVisibility(View.VISIBLE);
        } else {
            holder.viewHeader.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures this call's groupPosition, so a
        // recycled row reports the group it currently shows.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        final ViewHolder holder;
        MyListener listener;
        final AssessorSelectEntity entity = dataMap.get(groupList[groupPosition]).get(childPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pick_assessor, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            //使用tag设置监听器，防止使用时监听器被函数启用,
            listener = new MyListener();
            holder.percentagePicker.setTag(listener);
        } else {
            holder = (ViewHolder)convertView.getTag();
            listener = (MyListener)holder.percentagePicker.getTag();
        }
        // The listener is detached before setValue and reattached only after its positions are
        // updated, so it is never attached while it still holds the previous row's positions.
        holder.percentagePicker.removeListener();
        holder.percentagePicker.setValue(entity.getWeight());
        listener.setPosition(childPosition);
        listener.setGroupPosition(groupPosition);
        holder.percentagePicker.setListener(listener);

        // The checked state is recomputed from selectedData on every bind, so a recycled row shows
        // the state of its current entity.
        holder.checkImageView.setChecked(selectedData.contains(entity));
        // Each bind sets a new listener that captures this row's entity. Checking adds the entity
        // without a duplicate check, and the callback receives the list size after the change.
        holder.checkImageView.setListener(new CheckableImageView.OnStateChangeListener() {
            @Override
            public void onChange(boolean isChecked) {
                if (isChecked) {
                    selectedData.add(entity);
                } else {
                    selectedData.remove(entity);
                }
                if (onSelectDataSetChange != null) {
                    onSelectDataSetChange.onSelectDataSetChange(selectedData.size());
                }
            }
        });
        // Both the avatar and the title read getUser(), so each entity needs a user set before it
        // is shown.
        EMChatEntity.setUserAvatar(entity.getUser().getUsername(), holder.avatar);
        holder.tvTitle.setText(entity.getUser().getNick());
        return convertView;
    }

    /**
     * Returns the adapter's own list, so changes the caller makes also change which rows show as
     * checked on their next bind.
     */
    public List<AssessorSelectEntity> getSelectedData() {
        return selectedData;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; the user interacts only through the check image and the picker
        // inside each row.
        return false;
    }

    static
    class ViewHolder {
        @Bind(R.id.check_image_view)
        CheckableImageView checkImageView;
        @Bind(R.id.avatar)
        SimpleDraweeView avatar;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.percentage_picker)
        PercentagePicker percentagePicker;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    class GroupHolder {
        @Bind(R.id.view_header)
        View viewHeader;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_add)
        ImageView ivAdd;

        GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddClickListener {
        public void onAddClick(int groupPosition);
    }

    /**
     * 设置次布局里按钮的监听器，在其他页面不要调用
     */
    class MyListener implements PercentagePicker.OnValueChangeListener {
        /**
         * These are overwritten on each bind of the recycled row, so the entity is resolved when
         * the value changes rather than when the listener was created.
         */
        private int position;
        private int groupPosition;
        public void setPosition(int position) {
            this.position = position;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onValueChangeListener(int newVal) {
            // For example, with groupPosition 2 and position 0, the new weight goes to the first
            // entry under "下级考评人".
            dataMap.get(groupList[groupPosition]).get(position).setWeight(newVal);
        }
    }

    public OnAddClickListener getOnAddClickListener() {
        return onAddClickListener;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnSelectDataSetChange(OnSelectDataSetChange onSelectDataSetChange) {
        this.onSelectDataSetChange = onSelectDataSetChange;
    }

    /**
     * Adds without a duplicate check and without notifying the list or the OnSelectDataSetChange
     * callback; visible rows pick up the checked state on their next bind.
     */
    public void addSelectedData(AssessorSelectEntity entity) {
        selectedData.add(entity);
    }

    public void addDataList(int groupPosition, List<AssessorSelectEntity> list) {
        // Only a negative index or a null list is ignored; an index above 3 throws
        // ArrayIndexOutOfBoundsException.
        if (groupPosition < 0 || list == null) {
            return;
        }
        List<AssessorSelectEntity> oldList = dataMap.get(groupList[groupPosition]);
        // Entries already in the group are skipped by equals. For example, with a already present,
        // adding [a, b, b] appends only one b, because the second b is found after the first is
        // added.
        for (AssessorSelectEntity entity : list) {
            if (!oldList.contains(entity)) {
                oldList.add(entity);
            }
        }
        notifyDataSetChanged();
    }
}
