/*
 * Stand-in for ShareSDK's one-key share: a plain dialog lists the platforms; picking one shares
 * the given title, text, link and image there.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stores dialogMode but never reads it: show() always lists the three platforms in an AlertDialog
 * and shares to the picked one as a web page. The Platform stub reports the share complete without
 * sending anything.
 */
public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME};
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private boolean dialogMode;

    public OnekeyShare() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Shows the platform list as a dialog (the only way here). */
    public void setDialogMode() {
        this.dialogMode = true;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(new String[]{"WeChat", "WeChat Moments", "Weibo"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Platform.ShareParams params = new Platform.ShareParams();
                        params.setShareType(Platform.SHARE_WEBPAGE);
                        params.setTitle(title);
                        params.setText(text);
                        params.setUrl(url);
                        params.setImageUrl(imageUrl);
                        ShareSDK.getPlatform(PLATFORMS[which]).share(params);
                    }
                })
                .show();
    }
}
