/*
 * Looks up the empty-result view, the RecyclerView and the pull-to-refresh frame by id and stores
 * them in the target's fields, and unbind clears the same three fields. The fields stay null
 * before bind runs and after unbind.
 */
package com.lorsano.mworking.model.ask;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentAskList$$ViewBinder<T extends FragmentAskList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is absent, so all
        // three views must exist in the layout; castView then checks the view's type.
        View view = (View) finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
        target.mNoneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");

        view = (View) finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
        target.mContentListView = (RecyclerView) finder.castView(view, R.id.content_list_view, "field 'mContentListView'");

        view = (View) finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
        target.mPtrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be collected while the target lives on.
        target.mNoneResultView = null;
        target.mContentListView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
