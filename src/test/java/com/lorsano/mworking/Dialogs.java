package com.lorsano.mworking;

import android.app.Dialog;
import android.content.DialogInterface;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dialog a screen shows last, as a person answers it: the app's own dialogs (support
 * AlertDialog) and those of the platform and the stand-ins (android.app.AlertDialog).
 */
public final class Dialogs {

    private Dialogs() {
    }

    /** The dialog shown last; it must be showing. */
    public static Dialog latest() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        return dialog;
    }

    /** Taps the positive button (OK, confirm) of the dialog shown last, once it is drawn. */
    public static void confirm() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = latest();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            Taps.tap(((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            Taps.tap(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }
}
