/*
 * Binds the four views of one department row into a DepartmentAdapter.ViewHolder through
 * ButterKnife's Finder, and clears those fields again on unbind. Every lookup uses
 * findRequiredView, so a row layout missing any of the four ids fails during bind instead of
 * leaving a null field for the adapter to hit later.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class DepartmentAdapter$ViewHolder$$ViewBinder<T extends DepartmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field and is only used in the error raised when the id
        // is absent from source.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.tv_department_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.tv_department_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.tv_department_people_num, "field 'peopleNumTv'");
        target.peopleNumTv = finder.castView(view, R.id.tv_department_people_num, "field 'peopleNumTv'");
        view = finder.findRequiredView(source, R.id.ll_dpt_next, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.ll_dpt_next, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row views once it is unbound.
        target.checkBox = null;
        target.nameTv = null;
        target.peopleNumTv = null;
        target.linearLayout = null;
    }
}
