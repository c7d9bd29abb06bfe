/*
 * Robolectric tests for the notification click handler that the application registers with
 * PushAgent. A custom "updata" action must start DownFileNotifiService with the push's extras.
 * Every handled click must write one analytics log line, which the tests count back through
 * ShadowLog.
 */
package com.valrebex.supertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valrebex.supertools.service.DownFileNotifiService;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.a.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushClickHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the PushAgent singleton, so it is whatever handler the application installed at
     * startup.
     */
    private final UmengNotificationClickHandler handler = PushAgent.getInstance(app).getNotificationClickHandler();

    /**
     * Builds an a_2 with n set to the given action and u holding url and title extras; the tests
     * fill only these two fields.
     */
    private static a_2 push(String action) {
        a_2 msg = new a_2();
        msg.n = action;
        Map<String, String> extras = new HashMap<>();
        extras.put("url", "http://127.0.0.1:8080/download/supertools.apk");
        extras.put("title", "新版本");
        msg.u = extras;
        return msg;
    }

    private static long pushEvents() {
        // Counts lines under the UmengAnalytics tag whose message is exactly the push-click event,
        // so each test sees how many clicks were recorded.
        return ShadowLog.getLogsForTag("UmengAnalytics").stream().filter(l -> l.msg.equals("event PUSH点击")).count();
    }

    /** Job 5: the "updata" action starts the download with the push's url, title and pushid 18. */
    @Test
    public void updataActionStartsDownload() {
        handler.dealWithCustomAction(app, push("updata"));
        // Robolectric records a started service without running it, so no request goes to the
        // loopback URL. Reading the intent also removes it from the queue.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownFileNotifiService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/download/supertools.apk", service.getStringExtra("url"));
        assertEquals("新版本", service.getStringExtra("title"));
        assertEquals(18, service.getIntExtra("pushid", 0));
        assertEquals(1, pushEvents());
    }

    /** The other actions count their event and start nothing. */
    @Test
    public void otherActionsOnlyCount() {
        handler.dealWithCustomAction(app, push("open"));
        handler.launchApp(app, push(null));
        handler.openActivity(app, push(null));
        handler.openUrl(app, push(null));
        assertNull(shadowOf(app).getNextStartedService());
        // One event per call: the custom action and the three other entry points each count once.
        assertEquals(4, pushEvents());
    }
}
