/*
 * View contract for a home icon grid of MainIcon entries, set as a whole list or by position, with
 * an item count.
 */
package com.lorsano.mworking.view;

import java.util.List;

import mvp.model.bean.home.MainIcon;

public interface VMain extends VBaseView {

    void setItem(int pos, MainIcon icon);

    void setMainIconData(List<MainIcon> list);

    int getDataCount();
}
