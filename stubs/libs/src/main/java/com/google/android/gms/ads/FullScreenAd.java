// Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt): what the app-open,
// interstitial and rewarded ads share. A shown ad counts as watched and closes at once, on the main
// looper; as a real ad, it shows once, and only over a screen in the foreground.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** Shows the ad over activity; watched runs between shown and dismissed. */
    protected void present(Activity activity, Runnable watched) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown || !activity.isResumed()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(shown ? new AdError(1, "The ad has already been shown.")
                            : new AdError(3, "The app is not in the foreground."));
                }
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            watched.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
