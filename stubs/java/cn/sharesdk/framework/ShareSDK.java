/*
 * Stand-in for ShareSDK: gives the platform for a name (Wechat, WechatMoments, SinaWeibo).
 */
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    static {
        PLATFORMS.put(Wechat.NAME, new Wechat());
        PLATFORMS.put(WechatMoments.NAME, new WechatMoments());
        PLATFORMS.put(SinaWeibo.NAME, new SinaWeibo());
    }

    /** Null for an unknown name. */
    public static Platform getPlatform(String name) {
        return PLATFORMS.get(name);
    }
}
