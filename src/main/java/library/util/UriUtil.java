package library.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Uris for Fresco's SimpleDraweeView.setImageURI.
 */
public class UriUtil {

    /**
     * Parses a web address; null for a null or empty url, which leaves a drawee empty.
     */
    public static Uri getHttpUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url);
    }

    /**
     * A res:///id uri, Fresco's form for an image resource of the app, e.g. res:///2130837504.
     */
    public static Uri getResourceUri(int resId) {
        return new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
    }
}
