// Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt): the result of a load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
