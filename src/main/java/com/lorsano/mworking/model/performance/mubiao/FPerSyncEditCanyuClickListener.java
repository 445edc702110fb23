/*
 * Forwards each click to the static FPerSyncEdit.onCanyuClick. create hands out one shared
 * stateless instance, so no edit object is captured.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditCanyuClickListener implements View.OnClickListener {
  private static final FPerSyncEditCanyuClickListener instance = new FPerSyncEditCanyuClickListener();

  private FPerSyncEditCanyuClickListener() {
  }

  public static View.OnClickListener create() {
    return instance;
  }

  @Override
  public void onClick(View v) {
    FPerSyncEdit.onCanyuClick(v);
  }
}
