package com.lorsano.mworking.model.microclass.help.utils;

import android.os.Environment;

/**
 * Storage paths.
 */
public class ProUtils {

    /**
     * Absolute path of the external storage (SD card) root, e.g. "/storage/emulated/0".
     */
    public static String getSDCartPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
