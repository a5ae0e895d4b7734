// Stand-in for UMP consent (not served here; the ad service is not rebuilt): no consent form is ever
// required, so the form step ends at once, on the main looper, without an error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    /** A fresh record each time: nothing is kept between runs. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
