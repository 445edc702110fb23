package com.lorsano.mworking.zxing.android;

/**
 * These are the different sources from which an intent may have originated.
 */
public enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
