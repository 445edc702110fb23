/*
 * Converts objects to JSON text and back with a single shared Gson.
 */
package library.util;

import com.google.gson.Gson;

/**
 * JSON through one shared Gson.
 */
public class GsonUtil {
    /**
     * Gson is thread-safe, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
