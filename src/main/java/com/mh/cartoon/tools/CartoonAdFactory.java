/*
 * Holds one lazily created instance that keeps at most one loaded Google Mobile Ads interstitial.
 * preload starts an asynchronous load and stores the ad only when it arrives. show either displays
 * the ad and calls the listener when it closes or fails, or calls the listener at once when no ad
 * is loaded. Each show that reaches a callback clears the ad, so preload must run again before
 * another ad can appear.
 */
package com.mh.cartoon.tools;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mh.cartoon.CartoonConfig;

public class CartoonAdFactory {
    private static CartoonAdFactory intance;
    InterstitialAd mInterstitialAd;
    ADShowListener listener;
    private CartoonAdFactory(){
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CartoonAdFactory getInstance()
    {
        if(intance==null)
        {
            intance=new CartoonAdFactory();
        }
        return intance;
    }

    /**
     * The load runs asynchronously, so a show called before onAdLoaded finds no ad and finishes at
     * once. No failure callback is overridden, so a failed load leaves the field as it was.
     */
    public void preload(Context mContext){
        try {

            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(mContext,CartoonConfig.Companion.getInterstitialAd_ID(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    mInterstitialAd = interstitialAd;
                }
            });
        }catch (Exception e){
            // Only exceptions thrown synchronously by load reach this catch.
            mInterstitialAd=null;
        }

    }

    /**
     * With no loaded ad, adFinish runs at once. Otherwise it runs only on dismissal or a failed
     * show, after which the ad is dropped and preload must run again. mContext must be an
     * Activity whenever an ad is loaded.
     */
    public void show(Context mContext, ADShowListener listener){
        this.listener=listener;
        if (mInterstitialAd != null) {
            // Inside these callbacks, listener names this call's parameter, which hides the field,
            // so each ad reports to the listener passed with it.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (listener!=null)
                        listener.adFinish();
                    mInterstitialAd=null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (listener!=null)
                        listener.adFinish();
                    mInterstitialAd=null;

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
            mInterstitialAd.show((Activity) mContext);
        }else {
            if (this.listener!=null)

                this.listener.adFinish();
        }
    }
    public interface ADShowListener {
        void adFinish();
    }
}
