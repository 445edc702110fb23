package library.util;

import android.content.Context;

/**
 * Shared preferences of the app, kept in the file {@link #FILE_NAME}.
 */
public class ShareUtil {
    public static final String FILE_NAME = "share_data";

    /**
     * Removes key from the preferences file.
     */
    public static void removeSP(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
