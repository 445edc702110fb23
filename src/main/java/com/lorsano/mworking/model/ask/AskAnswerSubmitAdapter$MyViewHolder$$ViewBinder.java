/*
 * Connects each view in an answer row's holder to the layout view with the matching id, and
 * disconnects them afterwards. bind looks up six required views and casts them to the holder
 * fields' declared types, and unbind nulls the same six fields so the holder stops referring to
 * the row's views.
 */
package com.lorsano.mworking.model.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AskAnswerSubmitAdapter$MyViewHolder$$ViewBinder<T extends AskAnswerSubmitAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description in its message when the id is absent from
    // the row layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_text_view, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.praise_count_text_view, "field 'praiseCountTextView'");
    target.praiseCountTextView = finder.castView(view, R.id.praise_count_text_view, "field 'praiseCountTextView'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    // praiseLayout is declared as a plain View, so no cast is needed.
    target.praiseLayout = view;
    view = finder.findRequiredView(source, R.id.iv_best, "field 'iv_best'");
    target.iv_best = finder.castView(view, R.id.iv_best, "field 'iv_best'");
  }

  @Override
  public void unbind(T target) {
    target.headImageView = null;
    target.nameTextView = null;
    target.contentTextView = null;
    target.praiseCountTextView = null;
    target.praiseLayout = null;
    target.iv_best = null;
  }
}
