/*
 * Stand-in for the Zoom SDK (3.x/4.x API): initialises at once on this machine (the keys are
 * kept, no Zoom service is contacted) and gives the MeetingService.
 */
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();
    private final MeetingService meetingService = new MeetingService();
    private boolean initialized;
    private String appKey;
    private String dropBoxAppKey;
    private String googleDriveClientId;
    private String oneDriveClientId;

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Null until initialize was called. */
    public MeetingService getMeetingService() {
        return initialized ? meetingService : null;
    }

    /**
     * Initialises; the listener is told success (0, 0) on the main thread.
     */
    public void initialize(Context context, String appKey, String appSecret, String webDomain,
                           final ZoomSDKInitializeListener listener) {
        this.appKey = appKey;
        this.initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onZoomSDKInitializeResult(0, 0);
            }
        });
    }

    public void setDropBoxAppKeyPair(Context context, String appKey, String appSecret) {
        this.dropBoxAppKey = appKey;
    }

    public void setGoogleDriveClientId(Context context, String clientId) {
        this.googleDriveClientId = clientId;
    }

    public void setOneDriveClientId(Context context, String clientId) {
        this.oneDriveClientId = clientId;
    }
}
