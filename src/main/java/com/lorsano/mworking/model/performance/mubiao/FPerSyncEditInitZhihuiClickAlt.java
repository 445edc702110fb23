/*
 * Turns a View click into a call to _lambda$initZhihui$13 on the FPerSyncEdit captured at
 * construction, handing on the clicked View as received.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

final class FPerSyncEditInitZhihuiClickAlt implements View.OnClickListener {
    private final FPerSyncEdit edit;

    private FPerSyncEditInitZhihuiClickAlt(FPerSyncEdit fPerSyncEdit) {
        this.edit = fPerSyncEdit;
    }

    private static View.OnClickListener get$Lambda(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitZhihuiClickAlt(fPerSyncEdit);
    }

    @Override
    public void onClick(View view) {
        // Unlike the static initZhihui click handler in FPerSyncEditInitZhihuiClick, this target
        // needs an editor instance, which is why the edit field exists.
        this.edit._lambda$initZhihui$13(view);
    }

    public static View.OnClickListener lambdaFactory$(FPerSyncEdit fPerSyncEdit) {
        return new FPerSyncEditInitZhihuiClickAlt(fPerSyncEdit);
    }
}
