/*
 * Stand-in for ShareSDK: the WeChat Moments platform.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
        public ShareParams() {
        }
    }
}
