/*
 * Shows one comic's detail page. The comic id arrives as the "id" extra, the view model loads the
 * comic and its chapter list, and LiveData observers fill the header and a two-column chapter
 * grid. The local database copy in dbBean is reread on each resume and sets the favourite label.
 * Chapter taps and the favourite button write that copy back through the DAO. Sorting reverses the
 * shared chapter list in place and flips isReverseOrder, and the download screen opens only after
 * a rewarded ad that is loaded in onCreate and reloaded after each dismissal.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.mh.cartoon.adapter.ChapterAdapter
import com.mh.cartoon.bean.CartoonBean
import com.mh.cartoon.bean.ChapterBean
import com.mh.cartoon.databinding.ActivityCartoonBinding
import com.mh.cartoon.tools.CartoonAdFactory

class CartoonActivity : AdvertProcessing() {

    var binding: ActivityCartoonBinding? = null
    private lateinit var viewModel: CartoonDetailViewModel
    var adapter: ChapterAdapter? = null
    /**
     * Database copy of the comic. It stays null until onResume finds a stored row or a click
     * adopts the loaded comic, and the favourite flag and reading history are saved through it.
     */
    var dbBean: CartoonBean? = null
    /**
     * Comic id read from the "id" extra, also used as the key for the database lookup in onResume.
     */
    var cid: String = ""
    /**
     * True while the chapter list is in its loaded order; each sort tap reverses the list and
     * flips this together.
     */
    var isReverseOrder = true
    var rewardedAd: RewardedAd? = null

    companion object {
        /**
         * Both builders put the id under "id", the key onCreate reads; a null cartoon makes the !!
         * throw, which the catch only logs, so no screen starts.
         */
        fun createIntent(context: Context, cartoon: CartoonBean?) {
            try {
                val intent = Intent(context, CartoonActivity::class.java)
                val mBundle = Bundle()
                mBundle.putString("id", cartoon!!.cid)
                intent.putExtras(mBundle)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun createIntentById(context: Context, cid: String?) {
            try {
                val intent = Intent(context, CartoonActivity::class.java)
                val mBundle = Bundle()
                mBundle.putString("id", cid)
                intent.putExtras(mBundle)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        viewModel = ViewModelProvider(this)[CartoonDetailViewModel::class.java]
        adapter = ChapterAdapter(0)
        binding?.mRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        binding?.mRecyclerView?.adapter = adapter
        cid = intent.getStringExtra("id")!!
        // Hidden until the comic data arrives, then shown with the cover.
        binding?.pic?.visibility = View.INVISIBLE
        viewModel.cBeanLD.observe(this){
            it?.let {
                try {
                    binding?.titleTv?.text = it.title
                    binding?.authorTv?.text = it.author
                    binding?.introTv?.text = "简介：" + it.intro
                    binding?.pic?.visibility = View.VISIBLE
                    binding?.pic?.setImageURI(Uri.parse(it.cover))
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
        viewModel.list.observe(this){
            adapter!!.setNewData(it)
        }
        // A true loadingCache value closes the screen.
        viewModel.loadingCache.observe(this){
         if(it == true){
             finish()
         }
        }

        // i is the adapter position, which indexes the current list, possibly reversed by
        // sortOnClick.
        adapter!!.setOnItemClickListener { _, _, i ->
            try {
                // Without a stored row the loaded comic is adopted so the history below can be
                // saved.
                if (dbBean == null) {
                    dbBean = viewModel.cBeanLD.value
                }
                val value = viewModel.list.value
                if(value!=null){
                    CartoonReadActivity.createIntent(this, i, value, isReverseOrder, dbBean)
                    dbBean?.historyTitle = value[i].title
                    dbBean?.historyPath = value[i].path
                    dbBean?.let {
                        CartoonApp.Instance.cartoonDB.getDao().insertCartoon(it)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //请求数据
        viewModel.loadeData(cid)

        CartoonAdFactory.getInstance().show(this){}

        //激励广告
        val adRequest = AdRequest.Builder().build()
        // Preloaded so an ad is ready when the download dialog is confirmed; if loading fails,
        // rewardedAd stays null and confirming shows nothing.
        RewardedAd.load(this, CartoonConfig.rewardedAdID, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                if (rewardedAd != null) {
                    super.onAdLoaded(rewardedAd!!)
                }
                rewardedAd = ad
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume so the label and adapter follow the stored row rather than an
        // older copy.
        dbBean = CartoonApp.Instance.cartoonDB.getDao().getCartoonById(cid)
        // No row or isCollect 0 means not favourited; only the favourited branch sets a text
        // colour here.
        if (dbBean == null || dbBean?.isCollect == 0) {
            binding?.CollectTv?.text = "收藏"
        } else {
            binding?.CollectTv?.text = "已收藏"
            binding?.CollectTv?.setTextColor(Color.parseColor("#ff7c34"))
        }
        val bean = dbBean
        if (bean != null) {
            // Passes the stored row to the adapter and redraws every item.
            adapter?.setCb(bean)
            adapter?.notifyDataSetChanged()
        }
    }
    fun collectOnClick(view: View)
    {
        // There is nothing to save until the comic has loaded.
        if (viewModel.cBeanLD.value == null) {
            return
        }
        // With no stored row the first tap can only mean favouriting, so isCollect becomes 1.
        if(dbBean==null)
        {
            dbBean = viewModel.cBeanLD.value
            dbBean?.isCollect=1
            binding?.CollectTv?.text = "已收藏"
            binding?.CollectTv?.setTextColor(Color.parseColor("#ff7c34"))
        }
        else
        {
            if(dbBean!!.isCollect==0)
            {
                dbBean!!.isCollect = 1
                binding?.CollectTv?.text = "已收藏"
                binding?.CollectTv?.setTextColor(Color.parseColor("#ff7c34"))
            }
            else
            {
                dbBean!!.isCollect = 0
                binding?.CollectTv?.text = "收藏"
                binding?.CollectTv?.setTextColor(Color.parseColor("#444444"))
            }
        }
        // Saved on every tap, whether it favourites or unfavourites.
        CartoonApp.Instance.cartoonDB.getDao().insertCartoon(dbBean)
    }

    fun sortOnClick(view: View)
    {
        // Reverses the observed list in place and reposts it so the adapter redraws. The flag
        // flips only when a list exists, while the label below is updated either way.
        if (viewModel.list.value != null) {
            (viewModel.list.value as MutableList<ChapterBean>).reverse()
            viewModel.list.postValue(viewModel.list.value!!)
            isReverseOrder = !isReverseOrder
        }
        if (isReverseOrder) {
            binding?.sortTv?.text = "倒序"
            binding?.sortTv?.setTextColor(Color.parseColor("#444444"))
        } else {
            binding?.sortTv?.text = "正序"
            binding?.sortTv?.setTextColor(Color.parseColor("#ff7c34"))
        }
    }
    fun downloadOnClick(view: View)
    {
        // The download screen opens only from the ad's dismissal callback, so without a loaded ad,
        // confirming does nothing.
        AlertDialog.Builder(this)
            .setTitle("观看一则广告后才可以下载")
            .setNegativeButton("取消"){ _, _ ->
            }
            .setPositiveButton("确认"){_,_ ->
                rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                       // A shown ad is spent, so a fresh one is loaded for the next download.
                       RewardedAd.load(this@CartoonActivity, CartoonConfig.rewardedAdID, AdRequest.Builder().build(),
                           object : RewardedAdLoadCallback() {
                               override fun onAdLoaded(ad: RewardedAd) {
                                   rewardedAd = ad
                               }
                           })
                       val list = viewModel.list.value
                        list?.let {
                            // Reverses a copy back to the loaded order when the user has reversed
                            // the list, so the download screen always gets chapters in loaded
                            // order and the shown list is untouched.
                            if (!isReverseOrder) {
                                val reverseList = ArrayList<ChapterBean>()
                                reverseList.addAll(list)
                                reverseList.reverse()
                                CartoonDownloadSelectActivity.createIntent(this@CartoonActivity, reverseList, viewModel.cBeanLD.value)
                            } else {
                                CartoonDownloadSelectActivity.createIntent(this@CartoonActivity, it, viewModel.cBeanLD.value)
                            }
                        }

                    }
                }
                rewardedAd?.show(this){

                }
            }
            .show()
    }

    fun backOnClick(view: View)
    {
       finish()
    }
}
