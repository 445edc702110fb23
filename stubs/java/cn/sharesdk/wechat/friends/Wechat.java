/*
 * Stand-in for ShareSDK: the WeChat chats platform.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
        }
    }
}
