/*
 * Links the six ranking-row views of FragmentChatterHot.HotPersonAdapter.MyViewHolder to its
 * fields. bind looks up each id in the row passed as source and casts the view to the field's
 * type, and unbind sets the same six fields back to null. The holder's constructor calls
 * ButterKnife.bind, which finds this binder by the holder class's name, so onBindViewHolder can
 * use the fields as soon as a holder exists.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Binds FragmentChatterHot.HotPersonAdapter.MyViewHolder fields to the row views. A missing id
 * throws during binding.
 */
public class FragmentChatterHot$HotPersonAdapter$MyViewHolder$$ViewBinder<T extends FragmentChatterHot.HotPersonAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView looks up the id, and castView converts the view
    // to the field's declared type. The quoted text names the field in the exception raised when
    // the id is absent or its view has another type.
    view = finder.findRequiredView(source, R.id.rank_image_view, "field 'mRankImageView'");
    target.mRankImageView = finder.castView(view, R.id.rank_image_view, "field 'mRankImageView'");
    view = finder.findRequiredView(source, R.id.rank_text_view, "field 'mRankTextView'");
    target.mRankTextView = finder.castView(view, R.id.rank_text_view, "field 'mRankTextView'");
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'mHeadImageView'");
    target.mHeadImageView = finder.castView(view, R.id.head_image_view, "field 'mHeadImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.level_text_view, "field 'mLevelTextView'");
    target.mLevelTextView = finder.castView(view, R.id.level_text_view, "field 'mLevelTextView'");
    view = finder.findRequiredView(source, R.id.total_text_view, "field 'mTotalTextView'");
    target.mTotalTextView = finder.castView(view, R.id.total_text_view, "field 'mTotalTextView'");
  }

  /**
   * Only the annotated fields are cleared. parentView keeps its view.
   */
  @Override public void unbind(T target) {
    target.mRankImageView = null;
    target.mRankTextView = null;
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mLevelTextView = null;
    target.mTotalTextView = null;
  }
}
