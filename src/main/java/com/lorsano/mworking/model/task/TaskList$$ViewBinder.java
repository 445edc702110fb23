/*
 * Binds the TaskList screen's views and click handling. bind looks up each id in source through
 * the ButterKnife Finder and stores the view in the matching TaskList field. For the title, the
 * option overlay, the eight s entries and the back area, it also attaches a listener that forwards
 * to TaskList.onClick, which picks the action by view id. unbind clears the same fields, so it
 * assumes a bind that completed.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

/**
 * The type parameter lets the binder serve TaskList or any subclass, since it touches only fields
 * and the onClick method declared on TaskList.
 */
public class TaskList$$ViewBinder<T extends TaskList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; each handler uses its own parameter, so reassigning
        // this variable later does not change handlers already installed.
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle' and method 'onClick'");
        // castView converts to the declared field type, here TextView, so a view of another type
        // fails with the field named rather than a bare cast error.
        target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
        // The debouncing listener calls doClick to filter rapid repeat taps; every handler in this
        // method passes the tapped view to the same TaskList.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.option, "field 'option'");
        target.option = finder.castView(view, R.id.option, "field 'option'");
        view = finder.findRequiredView(source, R.id.option_layout, "field 'option_layout' and method 'onClick'");
        // option_layout is declared as a plain View, so it is stored without a cast.
        target.option_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
        target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
        view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
        target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
        view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
        // Each of s1 to s8 gets both a field, which TaskList uses to hide one menu group, and a
        // handler that switches the task filter.
        view = finder.findRequiredView(source, R.id.s1, "field 's1' and method 'onClick'");
        target.s1 = finder.castView(view, R.id.s1, "field 's1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s2, "field 's2' and method 'onClick'");
        target.s2 = finder.castView(view, R.id.s2, "field 's2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s3, "field 's3' and method 'onClick'");
        target.s3 = finder.castView(view, R.id.s3, "field 's3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s4, "field 's4' and method 'onClick'");
        target.s4 = finder.castView(view, R.id.s4, "field 's4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s5, "field 's5' and method 'onClick'");
        target.s5 = finder.castView(view, R.id.s5, "field 's5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s6, "field 's6' and method 'onClick'");
        target.s6 = finder.castView(view, R.id.s6, "field 's6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s7, "field 's7' and method 'onClick'");
        target.s7 = finder.castView(view, R.id.s7, "field 's7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.s8, "field 's8' and method 'onClick'");
        target.s8 = finder.castView(view, R.id.s8, "field 's8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // l1 to l8 get fields but no listener; TaskList only hides them together with their s
        // entries.
        view = finder.findRequiredView(source, R.id.l1, "field 'l1'");
        target.l1 = view;
        view = finder.findRequiredView(source, R.id.l2, "field 'l2'");
        target.l2 = view;
        view = finder.findRequiredView(source, R.id.l3, "field 'l3'");
        target.l3 = view;
        view = finder.findRequiredView(source, R.id.l4, "field 'l4'");
        target.l4 = view;
        view = finder.findRequiredView(source, R.id.l5, "field 'l5'");
        target.l5 = view;
        view = finder.findRequiredView(source, R.id.l6, "field 'l6'");
        target.l6 = view;
        view = finder.findRequiredView(source, R.id.l7, "field 'l7'");
        target.l7 = view;
        view = finder.findRequiredView(source, R.id.l8, "field 'l8'");
        target.l8 = view;
        // left_layout has no field and is looked up only to attach a handler, which TaskList maps
        // to finish(). It is still required, so the layout must contain it.
        view = finder.findRequiredView(source, R.id.left_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.actionbarTitle = null;
        target.option = null;
        target.option_layout = null;
        target.mNoneResultView = null;
        target.mContentListView = null;
        target.mPtrClassicFrameLayout = null;
        target.s1 = null;
        target.s2 = null;
        target.s3 = null;
        target.s4 = null;
        target.s5 = null;
        target.s6 = null;
        target.s7 = null;
        target.s8 = null;
        target.l1 = null;
        target.l2 = null;
        target.l3 = null;
        target.l4 = null;
        target.l5 = null;
        target.l6 = null;
        target.l7 = null;
        target.l8 = null;
    }
}
