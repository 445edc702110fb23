/*
 * Forwards each click to onFuzeAltClick on the FPerSyncEdit passed to create. Each create call
 * builds a fresh listener holding that edit, so the edit stays reachable while the listener is
 * attached.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditFuzeAltClickListener implements View.OnClickListener {
  private final FPerSyncEdit edit;

  private FPerSyncEditFuzeAltClickListener(FPerSyncEdit edit) {
    this.edit = edit;
  }

  private static View.OnClickListener getLambda(FPerSyncEdit edit) {
    return new FPerSyncEditFuzeAltClickListener(edit);
  }

  public static View.OnClickListener create(FPerSyncEdit edit) {
    return new FPerSyncEditFuzeAltClickListener(edit);
  }

  @Override
  public void onClick(View v) {
    edit.onFuzeAltClick(v);
  }
}
