/*
 * Shows a list of TargetSelectEntity in a RecyclerView, and each entity's type chooses its row.
 * Types -1 and 1 are group rows, -2 is a goal synced from a previous assessment, and 2 is a
 * second-level item. Tapping a type 1 group row is passed to OnTargetTypeSelect. Sync and item
 * rows share three controls. A check toggle adds the entity to or removes it from selectedData and
 * reports the new count. An expand toggle shows the details and stores the state on the entity. A
 * PercentagePicker writes the weight back to the entity through a MyListener that each holder
 * reuses.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.CheckableImageView;
import com.lorsano.mworking.widget.evaluation.PercentagePicker;

import java.util.ArrayList;
import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.performance.TargetSelectEntity;

public class TargetSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater when view holders are created.
     */
    private final Context mContext;

    /**
     * Stored by reference, not copied, so the caller's list backs the adapter. Each position
     * indexes into it for the view type, for binding and for weight writes.
     */
    private List<TargetSelectEntity> targetData;

    private OnTargetTypeSelect onTargetTypeSelect;

    /**
     * Holds the entities that are currently checked. It starts empty, and contains and remove use
     * the entity's equals. It is the only record of selection, so checkboxes are restored from it
     * on every bind.
     */
    private List<TargetSelectEntity> selectedData;

    /**
     * Optional. While it is null, selection changes are still recorded but no count is reported.
     */
    private OnSelectDataSetChange onSelectDataSetChange;

    public TargetSelectAdapter(Context context, List<TargetSelectEntity> targetDataList) {
        this.mContext = context;
        this.targetData = targetDataList;
        selectedData = new ArrayList<>();
    }

    /**
     * viewType comes from getItemViewType, which is the entity's type. Each of the four known
     * values maps to one layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View rootView;
        switch (viewType) {
            // -1 and 1 share the group layout and holder. They differ only in how onBindViewHolder
            // fills them.
            case -1://一级分类无数据
            case 1://一级分类有数据
                rootView = mInflater.inflate(R.layout.item_target_select_group, parent, false);
                viewHolder = new GroupViewHolder(rootView);
                break;
            case -2://从上一次考核同步数据
                rootView = mInflater.inflate(R.layout.item_target_select_sync, parent, false);
                viewHolder = new SyncViewHolder(rootView);
                break;
            case 2://二级分类有数据
                rootView = mInflater.inflate(R.layout.item_target_select_normal, parent, false);
                viewHolder = new ItemViewHolder(rootView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type matches this entity's type, so each case can cast the holder
        // safely.
        final TargetSelectEntity entity = targetData.get(position);
        switch (holder.getItemViewType()) {
            case -1://一级分类无数据
            case 1: {//一级分类有数据
                GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                // A type -1 group has no classification to show. It gets the fixed sync-target
                // title, and its arrow and header spacer are hidden.
                if (entity.getType() == -1) {
                    groupViewHolder.iv_arrow_select.setVisibility(View.GONE);
                    groupViewHolder.header.setVisibility(View.GONE);
                    groupViewHolder.tv_title.setText(R.string.text_goal_sync_target);
                } else {
                    //点击修改目标模板
                    groupViewHolder.iv_arrow_select.setVisibility(View.VISIBLE);
                    groupViewHolder.tv_title.setText(entity.getClassification().getName());
                    // A new listener is set on each bind so that it captures this row's entity
                    // rather than one left from a recycled row. It only fires when a selection
                    // callback has been set.
                    groupViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (entity.getType() == 1 && onTargetTypeSelect != null) {
                                onTargetTypeSelect.onSelect(entity);
                            }
                        }
                    });

                    // The header spacer is set in both branches because holders are recycled. For
                    // example, position 0 hides it and position 3 shows it.
                    if (position == 0) {
                        groupViewHolder.header.setVisibility(View.GONE);
                    } else {
                        groupViewHolder.header.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case -2: {//从上一次同步数据
                // A sync row's texts all come from entity.getGoal(). The sale value gets the 元
                // suffix, and the date text is built by getGoalDate.
                final SyncViewHolder syncViewHolder = (SyncViewHolder) holder;
                //设置目标名称
                syncViewHolder.tvTitle.setText(entity.getGoal().getTitle());
                //设置目标销售额
                syncViewHolder.tvGoalsSaleValue.setText(entity.getGoal().getValue() + "元");
                //设置目标时间
                syncViewHolder.tvGoalsDateValue.setText(getGoalDate(entity.getGoal().getBegin(), entity.getGoal().getEnd()));
                //设置目标描述
                syncViewHolder.tvGoalsDescValue.setText(entity.getGoal().getDesc());
                syncViewHolder.percentagePicker.setVisibility(View.VISIBLE);
                //设置百分比控制器
                syncViewHolder.listener.setPosition(position);
                // The picker listener is detached while the stored weight is loaded, so any
                // notification from setValue is not delivered. It is reattached afterward, with
                // the position already set to this row.
                syncViewHolder.percentagePicker.removeListener();
                syncViewHolder.percentagePicker.setValue(entity.getWeight());
                syncViewHolder.percentagePicker.setListener(syncViewHolder.listener);
                //展开折叠控制器
                syncViewHolder.contentWrapper.setVisibility(entity.isExpanded() ? View.VISIBLE : View.GONE);
                // The new listener is installed before setChecked. If setChecked notifies, the
                // expand state is then written to this row's entity and not to the one the
                // recycled holder showed before.
                syncViewHolder.ivDropController.setListener(new CheckableImageView.OnStateChangeListener() {
                    @Override
                    public void onChange(boolean isChecked) {
                        if (isChecked) {
                            syncViewHolder.contentWrapper.setVisibility(View.VISIBLE);
                        } else {
                            syncViewHolder.contentWrapper.setVisibility(View.GONE);
                        }
                        entity.setExpanded(isChecked);
                    }
                });
                syncViewHolder.ivDropController.setChecked(entity.isExpanded());
                //选择控制器
                syncViewHolder.checkImageView.setChecked(selectedData.contains(entity));
                // Checking adds the entity and unchecking removes one matching entry, then the new
                // size is reported. For example, with two rows checked, unchecking one reports 1.
                syncViewHolder.checkImageView.setListener(new CheckableImageView.OnStateChangeListener() {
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
                break;
            }
            case 2: {//二级分类有数据
                // The item row follows the same picker, expand and check steps as the sync row.
                // Its texts come from the classification instead of a goal.
                final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                //设置百分比控制器
                itemViewHolder.listener.setPosition(position);
                itemViewHolder.percentagePicker.removeListener();
                itemViewHolder.percentagePicker.setValue(entity.getWeight());
                itemViewHolder.percentagePicker.setListener(itemViewHolder.listener);
                //展开折叠控制器
                itemViewHolder.contentWrapper.setVisibility(entity.isExpanded() ? View.VISIBLE : View.GONE);
                itemViewHolder.dropToggle.setListener(new CheckableImageView.OnStateChangeListener() {
                    @Override
                    public void onChange(boolean isChecked) {
                        if (isChecked) {
                            itemViewHolder.contentWrapper.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.contentWrapper.setVisibility(View.GONE);
                        }
                        entity.setExpanded(isChecked);
                    }
                });
                itemViewHolder.dropToggle.setChecked(entity.isExpanded());
                //选择控制器
                itemViewHolder.checkToggle.setChecked(selectedData.contains(entity));
                itemViewHolder.checkToggle.setListener(new CheckableImageView.OnStateChangeListener() {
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
                // Title and description are filled last, from the entity's classification.
                itemViewHolder.title.setText(entity.getClassification().getName());
                itemViewHolder.desc.setText(entity.getClassification().getDesc());
                break;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type is the view type, so the data decides which layout each position
        // uses.
        return targetData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return targetData.size();
    }

    public OnTargetTypeSelect getOnTargetTypeSelect() {
        return onTargetTypeSelect;
    }

    public void setOnTargetTypeSelect(OnTargetTypeSelect onTargetTypeSelect) {
        this.onTargetTypeSelect = onTargetTypeSelect;
    }

    /**
     * Returns the live selection list itself. If a caller changes it, the checkboxes change at the
     * next bind, and no count callback is sent for that change.
     */
    public List<TargetSelectEntity> getSelectedData() {
        return selectedData;
    }

    public void setOnSelectDataSetChange(OnSelectDataSetChange onSelectDataSetChange) {
        this.onSelectDataSetChange = onSelectDataSetChange;
    }


    /**
     * Called when a type 1 group row is tapped, with that row's entity.
     */
    public static interface OnTargetTypeSelect {
        public void onSelect(TargetSelectEntity entity);
    }

    /**
     * The holder for sync rows. It creates one MyListener and reuses it across binds, updating its
     * position each time.
     */
    class SyncViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.check_image_view)
        CheckableImageView checkImageView;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.percentage_picker)
        PercentagePicker percentagePicker;
        @Bind(R.id.iv_drop_controller)
        CheckableImageView ivDropController;
        @Bind(R.id.tv_goals_date_value)
        TextView tvGoalsDateValue;
        @Bind(R.id.tv_goals_desc_value)
        TextView tvGoalsDescValue;
        @Bind(R.id.tv_goals_sale_value)
        TextView tvGoalsSaleValue;
        @Bind(R.id.content_wrapper)
        LinearLayout contentWrapper;

        MyListener listener;

        SyncViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is created once per holder. onBindViewHolder only updates its position
            // before reattaching it to the picker.
            listener = new MyListener();
        }
    }

    /**
     * The holder for type 2 item rows, with the same single reused MyListener as SyncViewHolder.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.check_image_view)
        CheckableImageView checkToggle;
        @Bind(R.id.iv_drop_controller)
        CheckableImageView dropToggle;
        @Bind(R.id.content_wrapper)
        ViewGroup contentWrapper;
        @Bind(R.id.percentage_picker)
        PercentagePicker percentagePicker;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.tv_desc_value)
        TextView desc;
        MyListener listener;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            listener = new MyListener();
        }
    }

    /**
     * Used for both -1 and 1 group rows. Only the arrow, title and header are changed during
     * binding.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_arrow_select)
        ImageView iv_arrow_select;
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.view_header)
        View header;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Writes picker changes into targetData at the last position it was given. For example, after
     * a bind at position 4, moving the picker to 30 sets entity 4's weight to 30. position is 0
     * until setPosition is first called.
     */
    class MyListener implements PercentagePicker.OnValueChangeListener {

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onValueChangeListener(int value) {
            //同步设置数据
            targetData.get(position).setWeight(value);
        }
    }

    /**
     * Formats both timestamps with TimeUtil and joins them with " - " to make the goal's date
     * range text.
     */
    private String getGoalDate(long begin, long end) {
        return TimeUtil.dateSplitWithPlash(begin) + " - " + TimeUtil.dateSplitWithPlash(end);
    }


}
