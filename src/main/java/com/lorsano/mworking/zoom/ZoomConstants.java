package com.lorsano.mworking.zoom;

public interface ZoomConstants {
    public static final String APP_KEY = "";
    public static final String APP_SECRET = "";

    // Fill in your Dropbox API key is so you can use Dropbox file pick
    public static final String DROPBOX_APP_KEY = null;
    public static final String DROPBOX_APP_SECRET = null;

    // Fill in your Microsoft OneDrive client id so you can use OneDrive file pick
    public static final String ONEDRIVE_CLIENT_ID = null;

    // Fill in your Google API client id so you can use Google Drive file pick
    public static final String GOOGLE_DRIVE_CLIENT_ID = null;

    // Web domain for the client
    public final static String WEB_DOMAIN = "";
}
