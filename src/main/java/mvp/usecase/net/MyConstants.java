package mvp.usecase.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants sent with requests, and checks for installed payment/share apps and for
 * file types the app can open.
 */
public class MyConstants {

    /** The app's version name, sent with requests and shown in the settings. */
    public static String appVersion = "1.0";

    /** The Android release the app runs on, sent after "sys=android". */
    public static final String SYSVERSION = Build.VERSION.RELEASE;

    private static final String PACKAGE_WEIXIN = "com.tencent.mm";
    private static final String PACKAGE_ZHIFUBAO = "com.eg.android.AlipayGphone";

    /** Extensions the file viewer (Show) opens: images, pdf, mp3 and mp4. */
    private static final List<String> TYPES_SHOW = Arrays.asList(
            "jpg", "jpeg", "png", "bmp", "gif", "pdf", "mp3", "mp4");

    /** Extensions accepted as attachments: the viewable ones plus office documents and text. */
    private static final List<String> TYPES_ATTACH = Arrays.asList(
            "jpg", "jpeg", "png", "bmp", "gif", "pdf", "mp3", "mp4",
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, PACKAGE_WEIXIN);
    }

    public static boolean isZhiFuBaoAvilible(Context context) {
        return isInstalled(context, PACKAGE_ZHIFUBAO);
    }

    /**
     * Whether the viewer can show a file with this extension. The extension is compared as given,
     * so callers pass it lowercased.
     */
    public static boolean typeSupport(String ext) {
        return TYPES_SHOW.contains(ext);
    }

    /**
     * Whether a file with this extension may be attached to a meeting, task or plan.
     */
    public static boolean typeSupportMeet(String ext) {
        return TYPES_ATTACH.contains(ext);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
