/*
 * Generic view contract for a list screen of T: item access and removal by position, setting or
 * adding whole lists, refresh and pull-up control, empty-state and progress display, and the
 * current item count.
 */
package com.lorsano.mworking.view;

import java.util.List;

public interface VBaseList<T> extends VBaseView {

    void setItem(int pos,T item);

    T getItem(int pos);

    void removeItem(int pos);

    void addData(List<T> data);

    void setData(List<T> data);

    void refreshComplete();

    void disablePullUp();

    void enablePullUp();

    void startRefreshing();

    boolean isRefreshing();

    void showNoneResult();
    void hideNoneResult();
    void showProgressBar();

    void hideProgressBar();

    int getDataCount();
}
