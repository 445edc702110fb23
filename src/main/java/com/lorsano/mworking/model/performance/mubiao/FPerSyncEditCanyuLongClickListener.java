/*
 * Adapts a long click to onCanyuLongClick on the FPerSyncEdit given to create. It returns that
 * method's result, which tells the view whether the press was consumed. Each call to create builds
 * a new listener.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditCanyuLongClickListener implements View.OnLongClickListener {
  private final FPerSyncEdit edit;

  private FPerSyncEditCanyuLongClickListener(FPerSyncEdit edit) {
    this.edit = edit;
  }

  private static View.OnLongClickListener getLambda(FPerSyncEdit edit) {
    return new FPerSyncEditCanyuLongClickListener(edit);
  }

  public static View.OnLongClickListener create(FPerSyncEdit edit) {
    return new FPerSyncEditCanyuLongClickListener(edit);
  }

  @Override
  public boolean onLongClick(View v) {
    return edit.onCanyuLongClick(v);
  }
}
