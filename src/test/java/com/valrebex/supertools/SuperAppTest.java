/*
 * Checks what starting the app sets up: the registered push click handler and the splash screen's
 * timed hand-over to MainActivity.
 */
package com.valrebex.supertools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valrebex.supertools.activity.MainActivity;
import com.valrebex.supertools.activity.SplashActivity;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SuperAppTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.resetPrefs();
    }

    /** Job 1: the app registers its push handler; the splash opens MainActivity after 1500 ms and finishes. */
    @Test
    public void launchOpensMainAfterSplash() {
        SuperApp app = (SuperApp) RuntimeEnvironment.getApplication();
        // This holds only if the application's startup replaced the library's handler with a
        // PushClickHandler.
        assertTrue(PushAgent.getInstance(app).getNotificationClickHandler() instanceof PushClickHandler);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper's clock is advanced by hand. 1400 ms is short of the 1500 ms delay, so
        // nothing has started yet; the next 100 ms reaches it and the delayed launch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
