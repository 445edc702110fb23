/*
 * Contract for store toggling, with progress dialog and toast methods matching the signatures in
 * VBaseView.
 */
package com.lorsano.mworking.view;

public interface VStoreIt {
    void setStore(boolean isStore);
    void showProgressDialog(int resId);
    void showToast(int resId,int duration);
    void hideProgressDialog();
}
