package library.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * The app's cache folders and file operations on them. The folders lie under the external cache
 * folder (the internal one when there is no external storage); each getter creates its folder
 * and returns the path ending in a separator.
 */
public class FileUtil2 {

    private static String cacheDir(Context context, String name) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    /** Training files, and temporary images of posts. */
    public static String getTrainCacheDir(Context context) {
        return cacheDir(context, "train");
    }

    /** Cloud disk downloads. */
    public static String getPanCacheDir(Context context) {
        return cacheDir(context, "pan");
    }

    /** Report attachments. */
    public static String getReportCacheDir(Context context) {
        return cacheDir(context, "report");
    }

    /** Voice messages. */
    public static String getVoiceCacheDir(Context context) {
        return cacheDir(context, "voice");
    }

    /** Micro class recordings. */
    public static String getMicroClassCacheDir(Context context) {
        return cacheDir(context, "microclass");
    }

    /** Colleague circle media. */
    public static String getChatterDir(Context context) {
        return cacheDir(context, "chatter");
    }

    /** The file of the video recorded for a post or report, in the chatter folder. */
    public static String getChatterVideoDir(Context context) {
        return getChatterDir(context) + "video.mp4";
    }

    /** The file of the thumbnail of that video, in the chatter folder. */
    public static String getChatterImageDir(Context context) {
        return getChatterDir(context) + "video_thumb.jpg";
    }

    /**
     * Writes the bitmap as JPEG to a temporary file in the cache folder and returns its path,
     * or null when the file could not be written.
     */
    public static String writeBitmap2TmpFile(Context context, Bitmap bitmap) {
        String path = cacheDir(context, "tmp") + "tmp_" + System.currentTimeMillis() + ".jpg";
        BitmapUtil.saveBitmap(bitmap, path);
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            file.delete();
            return null;
        }
        return path;
    }

    /**
     * Deletes one file; does nothing when it does not exist.
     */
    public static void deleteGeneralFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    /**
     * Renames dir/oldName to dir/newName.
     *
     * @return true when renamed
     */
    public static boolean renameFile(String dir, String oldName, String newName) {
        return new File(dir, oldName).renameTo(new File(dir, newName));
    }

    /**
     * Size in bytes of a file, or of everything in a folder.
     */
    public static long getFileSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }
}
