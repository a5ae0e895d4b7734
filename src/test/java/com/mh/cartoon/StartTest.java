/*
 * Two Robolectric tests check that the launcher screen, CartoonEntranceActivity, starts
 * MainActivity. The first covers a normal start, where the launcher also finishes. The second
 * covers a splash screen sent to the background once its app-open ad has loaded.
 */
package com.mh.cartoon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theLauncherHandsOverToHome() {
        Robo.useSite();
        MainActivity.Companion.setTabs(null);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mh.cartoon");
        Activity entrance = Robo.launch(launcher);
        assertTrue(entrance instanceof CartoonEntranceActivity);
        MainActivity home = Robo.next(entrance);
        // The launcher screen finishes itself, so going back from home does not return to it.
        assertTrue(entrance.isFinishing());
        // Home has its tab titles by the time it is shown.
        assertFalse(home.getTitles().isEmpty());
    }

    @Test
    public void leavingTheSplashBeforeItsAdShowsStillHandsOverToHome() {
        Robo.useSite();
        ActivityController<CartoonEntranceActivity> splash = Robolectric.buildActivity(CartoonEntranceActivity.class).setup();
        // The ad has loaded, so the splash's wait can end while it is stopped.
        Robo.until(() -> splash.get().getAppOpenAd() != null);
        // In the background when the wait ends, so the ad can't show.
        splash.pause().stop();
        assertTrue(Robo.next(splash.get()) instanceof MainActivity);
    }
}
