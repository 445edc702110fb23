package project.chat.lib;

import android.content.Context;

/**
 * Default settings of the chat SDK for this app. Subclasses override what differs.
 */
public class DefaultHXSDKModel {

    protected Context context;

    public DefaultHXSDKModel(Context ctx) {
        context = ctx;
    }

    /**
     * Whether the SDK's own roster (contact list) is used instead of the app's.
     */
    public boolean getUseHXRoster() {
        return false;
    }

    /**
     * Whether the SDK runs in debug mode (verbose logging).
     */
    public boolean isDebugMode() {
        return false;
    }

    /**
     * Name of the process the SDK is initialised in; the app's package name is its main process.
     */
    public String getAppProcessName() {
        return context.getPackageName();
    }
}
