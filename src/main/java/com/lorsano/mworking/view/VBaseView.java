/*
 * Base view contract shared by the screens: progress dialogs with an optional message as text or
 * resource id, and toasts with a duration.
 */
package com.lorsano.mworking.view;

public interface VBaseView {

    void showProgressDialog(String msg);

    void showProgressDialog(int msgId);

    void showProgressDialog();

    void hideProgressDialog();

    void showToast(String msg, int duration);

    void showToast(int msgId, int duration);
}
