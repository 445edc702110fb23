/*
 * Callback that is told how many entries are selected after each selection change.
 */
package com.lorsano.mworking.model.performance.kaohe;

public interface OnSelectDataSetChange {
    public void onSelectDataSetChange(int selectDataSize);
}
