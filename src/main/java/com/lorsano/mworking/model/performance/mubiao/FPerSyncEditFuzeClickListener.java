/*
 * Wraps an FPerSyncEdit so that a click on any view it is set on calls that edit's onFuzeClick
 * with the clicked view. create returns a new wrapper each time.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditFuzeClickListener implements View.OnClickListener {
  private final FPerSyncEdit edit;

  private FPerSyncEditFuzeClickListener(FPerSyncEdit edit) {
    this.edit = edit;
  }

  private static View.OnClickListener getLambda(FPerSyncEdit edit) {
    return new FPerSyncEditFuzeClickListener(edit);
  }

  public static View.OnClickListener create(FPerSyncEdit edit) {
    return new FPerSyncEditFuzeClickListener(edit);
  }

  @Override
  public void onClick(View v) {
    edit.onFuzeClick(v);
  }
}
