// Stand-in for the WeChat SDK (WeChat is another app, not to be had here).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    /** Hands the request to WeChat; false when WeChat could not be reached. */
    boolean sendReq(SendMessageToWX.Req req);
}
