/*
 * Wires a TopicSubmit screen to its layout. bind looks up each required view by id in the source,
 * casts it to the field's type and stores it on the target. It then hooks two tap targets to the
 * target's chooseIDo and chooseAtSomeone methods. unbind nulls the seven view fields so the target
 * no longer holds them.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.chatter.MultiMentionEditText;

import library.widget.MultiImageEditGridView;
import library.widget.ShSwitchView;

public class TopicSubmit$$ViewBinder<T extends TopicSubmit> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field in that failure, so it should match the field being set.
    view = finder.findRequiredView(source, R.id.content_edit_text, "field 'topicEditText'");
    target.topicEditText = finder.castView(view, R.id.content_edit_text, "field 'topicEditText'");
    view = finder.findRequiredView(source, R.id.numbers, "field 'numbers'");
    target.numbers = finder.castView(view, R.id.numbers, "field 'numbers'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.comment_edit_text, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.comment_edit_text, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'imageGridView'");
    target.imageGridView = finder.castView(view, R.id.image_grid_view, "field 'imageGridView'");
    view = finder.findRequiredView(source, R.id.ano, "field 'check'");
    target.check = finder.castView(view, R.id.ano, "field 'check'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    // layout1 is declared as a plain View, so it is stored without a cast.
    target.layout1 = view;
    view = finder.findRequiredView(source, R.id.tv_i_do, "method 'chooseIDo'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens only one chooser screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIDo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_at_someone, "method 'chooseAtSomeone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAtSomeone();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are cleared; listeners already set on the views are left as they are.
    target.topicEditText = null;
    target.numbers = null;
    target.tips = null;
    target.mContentEditText = null;
    target.imageGridView = null;
    target.check = null;
    target.layout1 = null;
  }
}
