/*
 * Attaches three views from an inflated layout to fields of a SingleLineChartViewHelper and routes
 * clicks on the time layout to its selectSelfStatisticTime method. bind must run before the helper
 * touches those fields; unbind clears them again.
 */
package com.lorsano.mworking.widget.performance;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class SingleLineChartViewHelper$$ViewBinder<T extends SingleLineChartViewHelper> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rg_type, "field 'radioGroupDpt'");
        target.radioGroupDpt = (RadioGroup) finder.castView(view, R.id.rg_type, "field 'radioGroupDpt'");
        view = finder.findRequiredView(source, R.id.tv_time_value, "field 'selfStatisticTime'");
        target.selfStatisticTime = (TextView) finder.castView(view, R.id.tv_time_value, "field 'selfStatisticTime'");
        // One lookup serves both the field and the click handler, so a layout without time_layout
        // fails here.
        view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout' and method 'selectSelfStatisticTime'");
        target.timeLayout = view;
        // The debouncing listener drops taps that arrive too close together, so one tap opens only
        // one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectSelfStatisticTime();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the views once the target is unbound.
        target.radioGroupDpt = null;
        target.selfStatisticTime = null;
        target.timeLayout = null;
    }
}
