/*
 * Splash screen that fetches the tab list in the background, runs the user-consent check, then
 * loads an app-open ad. After a fixed three-second wait it either shows that ad or opens
 * MainActivity. initMain can be triggered by the consent-update success path, its failure path and
 * the canRequestAds check. The isInitMain flag lets only the first of these load the ad and start
 * the timer. Each route ends in goHome, either from the timer when no ad is ready or from the ad's
 * dismissed or failed-to-show callbacks.
 */
package com.mh.cartoon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.mh.cartoon.bean.TabBean
import com.mh.cartoon.databinding.ActivityCartoonEntranceBinding
import com.mh.cartoon.tools.Baozimh
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartoonEntranceActivity : AppCompatActivity() {
    private val TAG = "开屏广告"
    var appOpenAd: AppOpenAd? = null
    var binding: ActivityCartoonEntranceBinding? = null
    private lateinit var consentInformation: ConsentInformation

    /**
     * Set on the first initMain call so that later triggers return at once.
     */
    var isInitMain = false
    var isGoto = false
    /**
     * Created on the main thread during construction, so the runnable below runs on the main
     * looper.
     */
    var hanlder = Handler()
    var run = Runnable {
        if (showOpenAD()) {

        }else {
            goHome()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonEntranceBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        getData()




        //弹窗
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                // Runs once consent info is refreshed. The form is shown only when required, and
                // initMain follows whether or not it reports an error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    Log.w(TAG,String.format("%s: %s",
                            loadAndShowError?.errorCode,
                            loadAndShowError?.message))
                    initMain()
                }
            },
            {requestConsentError ->
                Log.w(TAG,String.format("%s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message))
                // A failed consent request still lets the app continue into initMain.
                initMain()
            })
        // True when stored consent from an earlier run already allows ads, so the app starts
        // without waiting for the update callbacks. isInitMain stops the second start.
        if (consentInformation.canRequestAds()) {
            Log.d(TAG,"可以直接请求广告了")
            initMain()
        }
    }


    fun initMain() {
        if (isInitMain)
            return
        isInitMain = true

        try {
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                this,
                CartoonConfig.splashAdID,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        if (appOpenAd !=null)
                            super.onAdLoaded(appOpenAd!!)
                        // The newest loaded ad is kept here, and showOpenAD reads it when the
                        // timer fires.
                        appOpenAd = ad
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }

                })
        } catch (e: Exception) {
        }
        // The wait starts whether or not the ad has loaded. An ad loaded at 2 s is shown at 3 s,
        // while one loaded at 4 s is never shown because home has already opened.
        hanlder.postDelayed(run, 3000)
    }


    fun showOpenAD(): Boolean{
        if (appOpenAd == null)
            return false
        // The callback is set before show so that dismissal and a failed show both route to
        // goHome.
        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                goHome()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                goHome()
            }

            override fun onAdShowedFullScreenContent() {
            }
        }
        // Returning true keeps the timer from calling goHome. Home is opened once the ad is
        // dismissed or fails to show.
        appOpenAd!!.show(this)
        return true
    }

    // A screen left during the wait drops its pending timer, so home is not opened after it.
    override fun onDestroy() {
        hanlder.removeCallbacks(run)
        super.onDestroy()
    }

    fun goHome() {
        isGoto = true
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        finish()
    }



    fun getData() {
        Observable.create<List<TabBean>?>{
            val list = Baozimh.getAllTab()
            // This static assignment is the only use of the result; the subscriber ignores the
            // emission.
            MainActivity.tabs = list
            it.onNext(list)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {  }
    }
}
