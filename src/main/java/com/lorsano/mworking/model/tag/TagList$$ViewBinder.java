package com.lorsano.mworking.model.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagList$$ViewBinder<T extends com.lorsano.mworking.model.tag.TagList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Binds the empty-result view, the list, the pull-to-refresh frame and the header text
        // into a TagList screen. A missing id makes findRequiredView fail. unbind clears all four
        // fields.
        view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
        target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
        view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
        target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
        view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
        target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    @Override
    public void unbind(T target) {
        target.noneResultView = null;
        target.contentListView = null;
        target.ptrClassicFrameLayout = null;
        target.text = null;
    }
}
