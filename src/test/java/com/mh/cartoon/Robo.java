package com.mh.cartoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import sitestub.SiteServer;

/**
 * Runs the app under Robolectric as a person would: against the site stand-in, launching each screen that another
 * one starts, and running the main looper (100 ms of its clock a step) until the background work has come back.
 */
public final class Robo {
    private static SiteServer site;

    private Robo() {
    }

    /** Starts the site stand-in once and points the app's setting at it. */
    public static String useSite() {
        if (site == null) {
            try {
                site = SiteServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty(CartoonApp.SITES_PROPERTY, site.url());
        return site.url();
    }

    /** Runs the main looper until done holds; fails after 20 s. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that from starts next, and launches it. */
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return launch(started[0]);
    }
}
