/*
 * Stand-in for the Zoom SDK (3.x/4.x API): told how initialize() ended (0 = success).
 */
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);
}
