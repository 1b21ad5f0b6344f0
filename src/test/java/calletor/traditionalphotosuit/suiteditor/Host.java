/*
 * Sets up each Robolectric test and offers shared helpers. setUp starts the server on stubs/data,
 * points the media provider at the sample photos, reports OpenGL ES 2 and grants storage access.
 * It must run before a test builds any activity, because it clears MediaStoreStub.inserted and
 * registers the provider that the gallery queries. waitUntil pumps the main looper while
 * background threads deliver results, draw and screenshot render a view, and touch builds
 * multi-pointer events.
 */
package calletor.traditionalphotosuit.suiteditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubs.MediaStoreStub;
import stubs.StubServer;

/**
 * What a run under Robolectric needs from stubs/: the stand-in server, the media store with the
 * sample photos, and a device with OpenGL ES 2 and the storage permissions granted.
 */
public final class Host {

    public static void setUp() throws Exception {
        StubServer.start(new File("stubs/data"));
        MediaStoreStub.root = new File("stubs/data/media");
        // Clears files added by an earlier test, which would otherwise show up as extra albums.
        MediaStoreStub.inserted.clear();
        // Registering under MediaStore.AUTHORITY sends the app's media-store queries to
        // MediaStoreStub.
        Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
        Application application = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so this value reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Granted by default so screens go straight on. The main-screen test revokes these to
        // reach the request path.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs the main looper until the condition holds: answers and images arrive from other threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 seconds. The condition is checked after each idle and before the
        // deadline, so one that holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The pause gives other threads time to post their results between polls.
            Thread.sleep(20);
        }
    }

    public static Bitmap draw(View view) {
        // The view must already be laid out, because createBitmap throws on a width or height of
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void screenshot(Activity activity, File png) throws Exception {
        // The png path needs a parent directory, which is created if missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A touch event with one pointer per (x, y) pair. */
    public static MotionEvent touch(long time, int action, float... xy) {
        // Each x, y pair becomes one pointer, and an odd last value is dropped. For example,
        // touch(t, action, 10, 20, 30, 40) gives pointers 0 and 1 at (10, 20) and (30, 40).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The down time and event time are both time. Meta state, button state, device, edge flags
        // and event flags are zero, precision is 1, and the source is the touchscreen.
        return MotionEvent.obtain(time, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
