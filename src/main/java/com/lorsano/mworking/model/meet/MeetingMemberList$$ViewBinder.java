/*
 * Assigns the list view, the pull-to-refresh frame and the member-count text of a
 * MeetingMemberList from its content view, casting each one to its field's type, and nulls all
 * three on unbind. Each lookup is required, so a missing id makes binding fail with that field's
 * quoted name.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class MeetingMemberList$$ViewBinder<T extends MeetingMemberList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.memb_count, "field 'memb_count'");
    target.memb_count = finder.castView(view, R.id.memb_count, "field 'memb_count'");
  }

  @Override public void unbind(T target) {
    target.mContentListView = null;
    target.mPtrClassicFrameLayout = null;
    target.memb_count = null;
  }
}
