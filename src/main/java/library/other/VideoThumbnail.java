package library.other;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * Thumbnails of video files.
 */
public class VideoThumbnail {

    /**
     * A frame of the video at path, of the given MediaStore.Video.Thumbnails kind, cropped and
     * scaled to width x height; null when no frame can be read.
     */
    public static Bitmap getVideoThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
