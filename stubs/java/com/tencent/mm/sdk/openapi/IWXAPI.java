/*
 * Stand-in for the old WeChat SDK: hands requests to the WeChat app.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /**
     * Returns whether WeChat took the request.
     */
    boolean sendReq(BaseReq req);
}
