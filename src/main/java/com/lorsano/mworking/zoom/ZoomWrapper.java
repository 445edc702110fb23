/*
 * Thin static facade over the Zoom SDK singleton. init starts SDK initialization once, with keys
 * from ZoomConstants, and the other calls reach the meeting service only after ZoomSDK reports it
 * is initialized. A lazily created ZoomWrapper instance exists only to be the initialization
 * listener, which just logs the result codes. Call init early: before initialization completes,
 * starting, joining or reading the meeting id returns -1, and managing listeners only logs a
 * warning.
 */
package com.lorsano.mworking.zoom;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import us.zoom.sdk.MeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitializeListener;

public class ZoomWrapper implements ZoomSDKInitializeListener {

    private static final String TAG = "ZoomWrapper";

    private static ZoomWrapper instance;

    /**
     * Creates the single instance on first use under the class lock, so concurrent first calls
     * share one object.
     */
    private static ZoomWrapper instance() {
        synchronized (ZoomWrapper.class) {
            if (instance == null) {
                instance = new ZoomWrapper();
            }
        }
        return instance;
    }

    public static void init(Context context) {
        instance().doInit(context);
    }

    public static void registerMeetingServiceListener(MeetingServiceListener listener) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        // If the SDK is not initialized, the listener is dropped with only a warning, so a caller
        // that registers too early never receives meeting events; a null meeting service is also
        // skipped silently.
        if (!zoomSDK.isInitialized()) {
            Log.w(TAG, "ZoomWrapper not inited!");
            return;
        }
        MeetingService meetingService = zoomSDK.getMeetingService();
        if (meetingService != null) {
            meetingService.addListener(listener);
        }
    }

    public static void unRegisterMeetingServiceListener(MeetingServiceListener listener) {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            Log.w(TAG, "ZoomWrapper not inited!");
            return;
        }
        if (zoomSDK.isInitialized()) {
            MeetingService meetingService = zoomSDK.getMeetingService();
            meetingService.removeListener(listener);
        }
    }

    public static int startMeeting(Context context, String userId, String token, String name) {
        // Stays -1 when the SDK is not initialized; otherwise the SDK's own result code is logged
        // and returned.
        int ret = -1;
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            Toast.makeText(context, "", Toast.LENGTH_LONG).show();
            return ret;
        }
        MeetingService meetingService = zoomSDK.getMeetingService();
        MeetingOptions opts = new MeetingOptions();
        ret = meetingService.startInstantMeeting(context, userId, token, 100, name, opts);
        Log.w(TAG, "ZoomWrapper startMeeting ret=" + ret);
        return ret;
    }

    public static int joinMeeting(Context context, String meetingId, String userName) {
        int ret = -1;
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            Toast.makeText(context, "", Toast.LENGTH_LONG).show();
            return ret;
        }
        MeetingService meetingService = zoomSDK.getMeetingService();
        MeetingOptions opts = new MeetingOptions();
        ret = meetingService.joinMeeting(context, meetingId, userName, opts);
        Log.w(TAG, "ZoomWrapper joinMeeting ret=" + ret);
        return ret;
    }

    public static long getMeetingId() {
        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        if (!zoomSDK.isInitialized()) {
            // -1 means the SDK is not initialized; otherwise the value is whatever the meeting
            // service reports for the current meeting.
            return -1;
        }
        MeetingService meetingService = zoomSDK.getMeetingService();
        return meetingService.getCurrentMeetingID();
    }

    private void doInit(Context context) {
        // A null context makes init do nothing.
        if (context != null) {
            Log.i(TAG, "ZoomWrapper doInit");
            // Uses the application context so the SDK keeps no reference to the caller's Activity
            // or Service.
            Context appContext = context.getApplicationContext();
            ZoomSDK sdk = ZoomSDK.getInstance();
            // Initialization runs only once, and a later init call only logs. The file-pick key
            // setters run right after initialize is requested, not after its callback.
            if (sdk != null && !sdk.isInitialized()) {
                Log.w(TAG, "ZoomWrapper doInit start init ...");

                sdk.initialize(appContext, ZoomConstants.APP_KEY, ZoomConstants.APP_SECRET, ZoomConstants.WEB_DOMAIN, this);

                // set Dropbox App keys pair, so you can use Dropbox file pick function
                sdk.setDropBoxAppKeyPair(appContext, ZoomConstants.DROPBOX_APP_KEY, ZoomConstants.DROPBOX_APP_SECRET);

                // set Microsoft OneDrive client id, so you can use OneDrive file pick function
                sdk.setOneDriveClientId(appContext, ZoomConstants.ONEDRIVE_CLIENT_ID);

                // set Google API client id, so you can use Google Drive file pick function
                sdk.setGoogleDriveClientId(appContext, ZoomConstants.GOOGLE_DRIVE_CLIENT_ID);
            } else {
                Log.w(TAG, "ZoomWrapper doInit already inited!");
            }
        }
    }

    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // The result codes are only logged; nothing here retries or reports a failure to callers.
        Log.w(TAG, "ZoomWrapper onZoomSDKInitializeResult init end errorCode＝" + errorCode + ", internalErrorCode=" + internalErrorCode);
    }
}
