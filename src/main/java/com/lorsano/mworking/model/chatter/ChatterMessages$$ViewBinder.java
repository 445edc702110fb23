/*
 * Binds ChatterMessages' three view fields to views found in the layout source by resource id, and
 * clears them again on unbind. bind must run before those fields are read, and findRequiredView
 * fails instead of returning null when an id is absent from the layout.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChatterMessages$$ViewBinder<T extends ChatterMessages> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
        target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
        view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
        target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
        view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    }

    /**
     * Nulls the same three fields so the activity stops holding the views.
     */
    @Override
    public void unbind(T target) {
        target.noneResultView = null;
        target.contentListView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
