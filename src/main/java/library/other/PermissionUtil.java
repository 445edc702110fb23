/*
 * Static helpers around Android permissions. One helper asks the PackageManager whether a
 * permission is granted. One shows a fixed toast through ToastUtil, and one opens a simple
 * two-button alert dialog.
 */
package library.other;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import library.util.ToastUtil;

/**
 * 权限相关工具
 * 其中checkPermission是检测当前权限是否已经打开
 */
public class PermissionUtil {
    /**
     * Shared constant for callers to pass as the request code of a permission request.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /**
     * 检测权限的方法,单个权限检测
     */
    public static boolean checkPermission(Activity activity, String neededPermission) {
        // The check is made against the fixed package name given as the second argument. It
        // returns true only when the result equals PERMISSION_GRANTED, and any other result gives
        // false.
        return (activity.getPackageManager().checkPermission(
                neededPermission, "com.lorsano.mworking") == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 提示未授予权限
     */
    public static void showPermissionDialog(Activity activity, String notice) {
        ToastUtil.t(activity, "\u8bf7\u524d\u5f80\u8bbe\u7f6e\u4e2d\u6388\u4e88\u515c\u884c\u8bfb\u53d6\u672c\u5730\u6587\u4ef6\u7684\u6743\u9650");
    }

    public static void showAppSettingDialog(Activity context) {

        // Both buttons get null listeners, so pressing either one only dismisses the dialog.
        new AlertDialog
                .Builder(context)
                .setMessage("\u4e3a\u4e86\u5728Android M\u4e0a\u6b63\u5e38\u8fd0\u884c\uff0c\u9700\u8981\u60a8\u7684\u6388\u6743.")
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u786e\u5b9a", null)
                .show();
    }
}
