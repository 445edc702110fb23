/*
 * Callback invoked with a title whenever that title changes.
 */
package com.lorsano.mworking.model.performance.kaohe;

public interface ChangeTileListener {

    void onChange(CharSequence title);
}
