package com.mh.cartoon

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.mh.cartoon.tools.CartoonAdFactory

/**
 * Base of the screens that carry ads: preloads CartoonAdFactory's interstitial for the screen to show, and loads
 * the banner in the layout's adView once the screen has set its content.
 */
open class AdvertProcessing : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CartoonAdFactory.getInstance().preload(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<AdView>(R.id.adView)?.loadAd(AdRequest.Builder().build())
    }
}
