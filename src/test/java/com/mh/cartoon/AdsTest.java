package com.mh.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.mh.cartoon.tools.CartoonAdFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Ads on the stand-in: each screen's banner, and the interstitial that AdvertProcessing preloads for it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void aScreenShowsItsBannerAndTheInterstitialPreloadedForItGoesOnWhenClosed() {
        // The factory keeps one interstitial between screens (and tests): show and close whatever it holds first.
        Activity before = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonHistoryActivity.class));
        Robo.until(() -> true);
        CartoonAdFactory.getInstance().show(before, () -> { });
        Robo.until(() -> true);
        Activity screen = Robo.launch(new Intent(RuntimeEnvironment.getApplication(), CartoonFavoritesActivity.class));
        ViewGroup banner = screen.findViewById(R.id.adView);
        Robo.until(() -> banner.getChildCount() == 1);
        boolean[] finished = {false};
        CartoonAdFactory.getInstance().show(screen, () -> finished[0] = true);
        // A loaded interstitial is shown first; the screen goes on once it is closed.
        assertFalse(finished[0]);
        Robo.until(() -> finished[0]);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void anInterstitialThatFailsToShowLetsTheScreenGoOnAndIsDropped() {
        ActivityController<CartoonHistoryActivity> screen = Robolectric.buildActivity(CartoonHistoryActivity.class).setup();
        CartoonAdFactory.getInstance().preload(screen.get());
        Robo.until(() -> true);
        // Left before the ad shows: it can't show over a screen in the background.
        screen.pause();
        boolean[] finished = {false};
        CartoonAdFactory.getInstance().show(screen.get(), () -> finished[0] = true);
        Robo.until(() -> finished[0]);
        finished[0] = false;
        screen.resume();
        CartoonAdFactory.getInstance().show(screen.get(), () -> finished[0] = true);
        assertTrue(finished[0]);
    }
}
