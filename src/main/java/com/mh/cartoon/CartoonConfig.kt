/*
 * Holds the ad unit and game ids and the test-mode flag as static values, such as rewardedAdID
 * used by the detail screen.
 */
package com.mh.cartoon

class CartoonConfig {
    companion object{
        val InterstitialAd_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        val rewardedAdID = "YOUR_REWARDED_AD_UNIT_ID"
        val splashAdID = "YOUR_SPLASH_AD_UNIT_ID"
        val  NativeID = "YOUR_NATIVE_AD_UNIT_ID"
        val  unityGameID = "YOUR_UNITY_GAME_ID"
        val  testMode = true //是否为测试模式
        val  adUnitId = "video"  //视频广告
    }
}
