// Stand-in for the WeChat SDK (WeChat is another app, not to be had here).
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    /** What a message carries: a text or a picture. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String description;
    public byte[] thumbData;
}
