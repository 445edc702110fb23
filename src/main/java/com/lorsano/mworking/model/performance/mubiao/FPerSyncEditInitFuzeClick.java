/*
 * Sends View clicks to the static FPerSyncEdit._lambda$initFuze$3; with no editor to hold, one
 * instance made at class load is shared by every lambdaFactory$ call.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitFuzeClick implements View.OnClickListener {
    private static final FPerSyncEditInitFuzeClick instance = new FPerSyncEditInitFuzeClick();

    private FPerSyncEditInitFuzeClick() {
    }

    @Override
    public void onClick(View view) {
        FPerSyncEdit._lambda$initFuze$3(view);
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }
}
