/*
 * View contract adding action bar titles, set from text or a resource id.
 */
package com.lorsano.mworking.view;

public interface VBaseActionBar extends VBaseView {

    void setActionbarTitle(String s);
    void setActionbarTitle(int resId);
}
