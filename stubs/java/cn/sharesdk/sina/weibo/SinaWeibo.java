/*
 * Stand-in for ShareSDK: the Sina Weibo platform.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
        }
    }
}
