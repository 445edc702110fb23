/*
 * Stand-in for the old WeChat SDK: makes the IWXAPI for an app id. There is no WeChat on this
 * machine, so sendReq takes nothing and answers false: a payment stays unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                Log.w("WXAPI", "WeChat is not available (app id " + appId + "): request not sent, nothing paid");
                return false;
            }
        };
    }
}
