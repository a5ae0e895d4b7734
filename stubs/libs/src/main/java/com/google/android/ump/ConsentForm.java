// Stand-in for UMP consent (not served here; the ad service is not rebuilt): the consent form's callback.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
