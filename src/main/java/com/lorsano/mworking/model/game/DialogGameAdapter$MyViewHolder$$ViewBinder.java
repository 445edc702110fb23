/*
 * Binds the holder's img and text fields to the views with ids img and text under the given
 * source, and sets both fields back to null on unbind.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class DialogGameAdapter$MyViewHolder$$ViewBinder<T extends DialogGameAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the layout lacks the id, so both fields
    // are set once bind returns.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.text = null;
  }
}
