// Stand-in for Google Mobile Ads (not served here; the ad service is not rebuilt): an interstitial load's result.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
