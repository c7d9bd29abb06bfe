// Stand-in for the WeChat SDK (WeChat is another app, not to be had here).
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
