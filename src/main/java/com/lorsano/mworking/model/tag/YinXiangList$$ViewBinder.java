/*
 * Looks up the six views of the YinXiangList screen by id, stores them in the activity's fields
 * and clears them on unbind. The activity's ButterKnife.bind(this) in onCreate triggers bind with
 * the activity as both target and source. Every lookup is required, so the base_list2 layout must
 * contain all six ids or binding fails with the quoted field name.
 */
package com.lorsano.mworking.model.tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.BottomSendMessage;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class YinXiangList$$ViewBinder<T extends YinXiangList> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
        target.noneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
        view = (View) finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
        target.contentListView = (RecyclerView) finder.castView(view, R.id.content_list_view, "field 'contentListView'");
        view = (View) finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
        target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
        view = (View) finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
        // container2 is declared as a plain View, so no castView type check is needed.
        view = (View) finder.findRequiredView(source, R.id.container2, "field 'container2'");
        target.container2 = view;
        view = (View) finder.findRequiredView(source, R.id.bottom_send_view, "field 'mBottomSendView'");
        target.mBottomSendView = (BottomSendMessage) finder.castView(view, R.id.bottom_send_view, "field 'mBottomSendView'");
    }

    /**
     * Drops all six references so the activity's fields no longer hold the views.
     */
    @Override public void unbind(T target) {
        target.noneResultView = null;
        target.contentListView = null;
        target.ptrClassicFrameLayout = null;
        target.text = null;
        target.container2 = null;
        target.mBottomSendView = null;
    }
}
