package project.chat.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Process-wide memory cache of decoded bitmaps by key (usually the file path). It holds up to an
 * eighth of the app's maximum heap and drops the least recently used bitmaps beyond that.
 */
public class ImageCache {
    private static ImageCache sInstance;

    private final LruCache<String, Bitmap> mCache;

    private ImageCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        mCache = new LruCache<String, Bitmap>(maxKb / 8) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    public static synchronized ImageCache getInstance() {
        if (sInstance == null) {
            sInstance = new ImageCache();
        }
        return sInstance;
    }

    /**
     * The cached bitmap, or null when the key is not cached.
     */
    public Bitmap get(String key) {
        return mCache.get(key);
    }

    /**
     * A null bitmap is not cached.
     */
    public Bitmap put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return mCache.put(key, bitmap);
    }
}
