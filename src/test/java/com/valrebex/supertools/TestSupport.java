/*
 * Helpers the Robolectric tests share. resetPrefs must run before anything in a test touches
 * AppPrefs. idleUntil and joinThreads let work from background threads reach the main looper
 * before assertions. writeJpeg makes pictures whose colours and EXIF orientation the image tests
 * check.
 */
package com.valrebex.supertools;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Looper;

import com.valrebex.supertools.prefs.AppPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: a fresh AppPrefs per test, waiting for the app's threads, test pictures. */
public final class TestSupport {
    private TestSupport() {
    }

    /** AppPrefs keeps the first context it is given; each test's application gets its own. */
    public static void resetPrefs() throws Exception {
        Field instance = AppPrefs.class.getDeclaredField("instance");
        // Lifts the access check so the field can be written from outside its class; for a static
        // field, set ignores its first argument.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs whatever background threads posted, and only then is the condition
            // checked. So a condition met in the last idle still passes before the deadline check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives background threads time to progress between idles.
            Thread.sleep(20);
        }
    }

    /** Waits for the live threads whose class name starts with prefix, then runs the main looper. */
    public static void joinThreads(String prefix) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matching by class-name prefix also catches nested and anonymous subclasses, whose
            // names extend the prefix with "$". Only threads alive at this moment are seen.
            if (thread.getClass().getName().startsWith(prefix)) {
                thread.join(10000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A width x height JPEG, red on its left half, with the given EXIF orientation. */
    public static File writeJpeg(File file, int width, int height, int orientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < width / 2; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the red and blue close to pure after compression. The EXIF tag is
            // written afterwards because saveAttributes rewrites the finished file; the pixels
            // stay as drawn.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }
}
