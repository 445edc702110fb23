/*
 * Binds the fragment's annotated view fields to views found under a source by id, and clears them
 * again on unbind. Each required lookup fails, citing the quoted field name, if the id is absent,
 * and castView converts the view to the field's declared type.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FragmentHonorRange$$ViewBinder<T extends FragmentHonorRange> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");

        view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
        target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");

        view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
        target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");

        // The plain View field needs no cast, so the found view is assigned directly.
        view = finder.findRequiredView(source, R.id.view_my, "field 'mView'");
        target.mView = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling every field is what lets the fragment's null checks turn later callbacks into
        // no-ops.
        target.mPtrClassicFrameLayout = null;
        target.mContentListView = null;
        target.mNoneResultView = null;
        target.mView = null;
    }
}
