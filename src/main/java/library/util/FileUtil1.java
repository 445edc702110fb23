package library.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * File names, sizes and the app's folder on external storage.
 */
public class FileUtil1 {

    /**
     * The app's folder on external storage, ending in a separator, e.g.
     * /storage/emulated/0/mworking/.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/mworking/";
    }

    /**
     * Writes the bitmap as JPEG to dir + name + ".JPEG", creating dir.
     *
     * @return true when the file was written
     */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        return BitmapUtil.saveBitmap(bitmap, new File(dir, name + ".JPEG").getPath());
    }

    /**
     * Text after the last dot of the name, without the dot, e.g. "pdf" for "/a/b.pdf"; empty when
     * the name has no dot.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Name with extension after the last '/', e.g. "b.pdf" for "/a/b.pdf".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Length of the file in bytes; 0 when it does not exist.
     */
    public static int getFileSize(String path) {
        return (int) new File(path).length();
    }

    /**
     * A size in kilobytes as text: "512K", "1.50M", "2.00G".
     */
    public static String getSizeName(long kb) {
        if (kb < 1024) {
            return kb + "K";
        } else if (kb < 1024 * 1024) {
            return String.format(Locale.US, "%.2fM", kb / 1024f);
        }
        return String.format(Locale.US, "%.2fG", kb / (1024f * 1024f));
    }
}
