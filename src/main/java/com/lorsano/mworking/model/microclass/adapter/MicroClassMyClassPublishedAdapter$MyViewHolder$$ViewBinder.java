/*
 * Binds the ten view fields of a published-class row holder. They cover the title, the scan, like
 * and score counts with the layouts that wrap them, and the edit, delete and forward actions. bind
 * looks up each id in the row in turn and casts it to the field's type. unbind clears all ten
 * fields so the holder stops keeping the row's views.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MicroClassMyClassPublishedAdapter$MyViewHolder$$ViewBinder<T extends MicroClassMyClassPublishedAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, fails at bind time with an error that quotes the
    // field name. Renaming an id in the layout without changing it here therefore breaks row
    // creation.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.scan_tv, "field 'scanTv'");
    target.scanTv = finder.castView(view, R.id.scan_tv, "field 'scanTv'");
    // scanLl, likeLl and scoreLl are cast to LinearLayout, so those ids must stay on LinearLayout
    // views in the layout.
    view = finder.findRequiredView(source, R.id.scan_ll, "field 'scanLl'");
    target.scanLl = finder.castView(view, R.id.scan_ll, "field 'scanLl'");
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = finder.castView(view, R.id.like_tv, "field 'likeTv'");
    view = finder.findRequiredView(source, R.id.like_ll, "field 'likeLl'");
    target.likeLl = finder.castView(view, R.id.like_ll, "field 'likeLl'");
    view = finder.findRequiredView(source, R.id.score_tv, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.score_tv, "field 'scoreTv'");
    view = finder.findRequiredView(source, R.id.score_ll, "field 'scoreLl'");
    target.scoreLl = finder.castView(view, R.id.score_ll, "field 'scoreLl'");
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view = finder.findRequiredView(source, R.id.delete_tv, "field 'deleteTv'");
    target.deleteTv = finder.castView(view, R.id.delete_tv, "field 'deleteTv'");
    view = finder.findRequiredView(source, R.id.forward_tv, "field 'forwardTv'");
    target.forwardTv = finder.castView(view, R.id.forward_tv, "field 'forwardTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.scanTv = null;
    target.scanLl = null;
    target.likeTv = null;
    target.likeLl = null;
    target.scoreTv = null;
    target.scoreLl = null;
    target.editTv = null;
    target.deleteTv = null;
    target.forwardTv = null;
  }
}
