package com.pelnenia.haiantrip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelnenia.haiantrip.globals.BusUrl;

import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps shared by the tests and the launcher. */
public final class TestApp {
    private static Process sBackend;

    /** Starts the activity of the manifest's launcher entry, as the home screen does. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup();
    }

    /** Starts the backend stand-in, unless one listens already. */
    public static synchronized void startBackend() throws Exception {
        final URL base = new URL(BusUrl.BASE_URL);
        if (sBackend == null) {
            sBackend = new ProcessBuilder("python3", "stubs/backend/server.py", "" + base.getPort()).start();
            Runtime.getRuntime().addShutdownHook(new Thread(sBackend::destroy));
        }
        waitFor(() -> {
            try (Socket socket = new Socket(base.getHost(), base.getPort())) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Runs the main looper until done holds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** Runs what the main looper has due within ms. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a view and runs what it posts, page changes included. */
    public static void tap(View view) {
        view.performClick();
        idle(10);
    }
}
