/*
 * Shows a list of departments in a RecyclerView, each row with a name, a people count, a checkbox
 * and a tappable area for going down a level. Checked departments are remembered in a set held by
 * the adapter rather than in the row views, so recycled rows are restored from it on every bind.
 * Taps are passed out through two optional listeners: one for drilling into a department, the
 * other for each check change.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mvp.model.bean.user.DepartmentInfo;

/**
 * 选择考核部门
 */
public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.ViewHolder> {
    private Context mContext;
    private List<DepartmentInfo> departmentInfoList;
    private LayoutInflater mInflater;
    private OnEnterLowerDpt onEnterLowerDpt;
    private OnDptSelected onDptSelected;
    /**
     * Sent unchanged as the second argument of every drill-down callback; setAncestorName changes
     * it for later taps.
     */
    private String ancestorName;
    /**
     * Membership is decided by DepartmentInfo's own equals and hashCode; nothing here clears the
     * set, so selections outlive list changes.
     */
    private Set<DepartmentInfo> checkedInfos = new HashSet<>();

    public DepartmentAdapter(Context context, List<DepartmentInfo> infoList, String ancestorName) {
        mContext = context;
        // Kept by reference, so changes the caller makes to this list show after a notify call.
        this.departmentInfoList = infoList;
        mInflater = LayoutInflater.from(context);
        this.ancestorName = ancestorName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        DepartmentAdapter.ViewHolder holder = new DepartmentAdapter.ViewHolder(mInflater.inflate(R.layout.item_pick_department, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final DepartmentAdapter.ViewHolder holder, final int position) {
        holder.nameTv.setText(departmentInfoList.get(position).getName());
        // The count is formatted into the text_dpt_people_num string resource.
        holder.peopleNumTv.setText(mContext.getString(R.string.text_dpt_people_num, departmentInfoList.get(position).getCount()));
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onEnterLowerDpt) {
                    // The department value is turned into a String by concatenation before being
                    // sent.
                    onEnterLowerDpt.onEnterLowerDpt(departmentInfoList.get(position).getDptval() + "", ancestorName);
                }
            }
        });
        // Removing the old listener first stops setChecked below from firing a recycled holder's
        // previous listener, which would add or remove that earlier row's department.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedInfos.contains(departmentInfoList.get(position)));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The set is updated before the listener runs, so the listener already sees the
                // new state; removing a department not in the set changes nothing.
                if (isChecked) {
                    checkedInfos.add(departmentInfoList.get(position));
                } else {
                    checkedInfos.remove(departmentInfoList.get(position));
                }
                if (null != onDptSelected) {
                    onDptSelected.onDptSelected(isChecked, departmentInfoList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return departmentInfoList == null ? 0 : departmentInfoList.size();
    }
    /**
     * The four fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * onBindViewHolder uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_department_name)
        TextView nameTv;
        @Bind(R.id.tv_department_people_num)
        TextView peopleNumTv;
        @Bind(R.id.ll_dpt_next)
        LinearLayout linearLayout;
        @Bind(R.id.checkbox)
        CheckBox checkBox;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called when a row's drill-down area is tapped, if a listener is set.
     */
    public interface OnEnterLowerDpt {
        void onEnterLowerDpt(String dptId, String dptName);
    }

    public OnEnterLowerDpt getOnEnterLowerDpt() {
        return onEnterLowerDpt;
    }

    public void setOnEnterLowerDpt(OnEnterLowerDpt onEnterLowerDpt) {
        this.onEnterLowerDpt = onEnterLowerDpt;
    }

    public String getAncestorName() {
        return ancestorName;
    }

    public void setAncestorName(String ancestorName) {
        this.ancestorName = ancestorName;
    }

    /**
     * Called after each checkbox change, if a listener is set.
     */
    public interface OnDptSelected {
        void onDptSelected(boolean isSelected, DepartmentInfo info);
    }

    public void setOnDptSelected(OnDptSelected onDptSelected) {
        this.onDptSelected = onDptSelected;
    }

    public OnDptSelected getOnDptSelected() {
        return onDptSelected;
    }
}
