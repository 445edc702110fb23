/*
 * Calls the static FPerSyncEdit._lambda$initZhihui$11 for each View click; lacking per-editor
 * state, it is one object built at class load and returned by every lambdaFactory$ call.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitZhihuiClick implements View.OnClickListener {
    private static final FPerSyncEditInitZhihuiClick instance = new FPerSyncEditInitZhihuiClick();

    private FPerSyncEditInitZhihuiClick() {
    }

    @Override
    public void onClick(View view) {
        FPerSyncEdit._lambda$initZhihui$11(view);
    }

    public static View.OnClickListener lambdaFactory$() {
        return instance;
    }
}
