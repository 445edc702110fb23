/*
 * Binds the five views of a game list row to a GameAdapter.MyViewHolder: bind looks up each id in
 * source, casts it to the field's type and stores it. unbind sets the same five fields back to
 * null, so the holder no longer holds the views.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class GameAdapter$MyViewHolder$$ViewBinder<T extends GameAdapter.MyViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    
    View view;
    // Each id is required. The quoted text names the field in ButterKnife's error if a lookup or
    // cast fails, so a row layout without one of these ids cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = (View) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(final T target) {
    // Clears exactly the fields set in bind. A field added to bind but not cleared here would keep
    // its view after unbind.
    target.icon = null;
    target.progress = null;
    target.state = null;
    target.title = null;
    target.content = null;
  }
}
