// Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt): a loaded native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
