package com.valrebex.supertools;

import android.content.Context;
import android.content.Intent;

import com.valrebex.supertools.service.DownFileNotifiService;
import com.umeng.a.b;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.a.a_2;

import java.util.HashMap;
import java.util.Map;

class PushClickHandler extends UmengNotificationClickHandler {
    final SuperApp app;
    PushClickHandler(SuperApp app) {
        this.app = app;
    }

    @Override
    public void dealWithCustomAction(Context context, a_2 msg) {
        b.a(context, "PUSH点击");
        if (msg.n.equals("updata")) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, String> entry : msg.u.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
            if (map != null) {
                Intent intent = new Intent(context, DownFileNotifiService.class);
                intent.putExtra("url", map.get("url"));
                intent.putExtra("title", map.get("title"));
                intent.putExtra("pushid", 18);
                this.app.startService(intent);
            }
        }
        super.dealWithCustomAction(context, msg);
    }

    @Override
    public void launchApp(Context context, a_2 msg) {
        b.a(context, "PUSH点击");
        super.launchApp(context, msg);
    }

    @Override
    public void openActivity(Context context, a_2 msg) {
        b.a(context, "PUSH点击");
        super.openActivity(context, msg);
    }

    @Override
    public void openUrl(Context context, a_2 msg) {
        b.a(context, "PUSH点击");
        super.openUrl(context, msg);
    }
}
