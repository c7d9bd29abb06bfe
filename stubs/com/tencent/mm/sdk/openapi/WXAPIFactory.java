// Stand-in for the WeChat SDK (WeChat is another app, not to be had here): sendReq hands the
// request to package com.tencent.mm as an Intent that carries the app id and the request's fields.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                WXMediaMessage msg = req.message;
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", appId)
                        .putExtra("transaction", req.transaction)
                        .putExtra("scene", req.scene)
                        .putExtra("description", msg.description)
                        .putExtra("thumb", msg.thumbData);
                if (msg.mediaObject instanceof WXTextObject) {
                    intent.putExtra("text", ((WXTextObject) msg.mediaObject).text);
                } else if (msg.mediaObject instanceof WXImageObject) {
                    intent.putExtra("image", ((WXImageObject) msg.mediaObject).imageData);
                }
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        };
    }
}
