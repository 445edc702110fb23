/*
 * Finds each view that PlayqueueDialog needs in its inflated layout and stores it in the dialog's
 * fields, and unbind clears those same fields. ButterKnife runs bind when the dialog calls
 * ButterKnife.bind(this, view) while its view is created. Each lookup uses the resource id that
 * matches the field's @Bind annotation.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.refreshview.core.PtrClassicFrameLayout;

public class PlayqueueDialog$$ViewBinder<T extends PlayqueueDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description naming the field when the id is missing from
    // source, so all six ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_play_mode, "field 'tvPlayMode'");
    // castView converts the found view to the field's declared type, using the same description in
    // its error if the cast does not fit.
    target.tvPlayMode = finder.castView(view, R.id.tv_play_mode, "field 'tvPlayMode'");
    view = finder.findRequiredView(source, R.id.asc, "field 'asc'");
    target.asc = finder.castView(view, R.id.asc, "field 'asc'");
    view = finder.findRequiredView(source, R.id.recycler_view_songs, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_songs, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.bottomsheet, "field 'root'");
    target.root = finder.castView(view, R.id.bottomsheet, "field 'root'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    // close is declared as a plain View, so it is assigned without a cast.
    target.close = view;
  }

  @Override
  public void unbind(T target) {
    // Reverses bind by nulling the same six fields, so the dialog keeps no view references after
    // it is unbound.
    target.tvPlayMode = null;
    target.asc = null;
    target.recyclerView = null;
    target.ptrClassicFrameLayout = null;
    target.root = null;
    target.close = null;
  }
}
