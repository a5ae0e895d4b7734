/*
 * Shows chapter content in a RecyclerView that grows by load-more, beginning at the chapter index
 * from the intent and pulling later chapters through CartoonReadViewModel. Each load-more request
 * steps postion one chapter toward index 0 in reverse order, or toward the end of cbList
 * otherwise, and ends loading at the boundary. Scroll events update the title and the position
 * label from the last visible item and save the chapter name as the history title of the stored
 * CartoonBean. The companion's static fields must be set by createIntent or createLocalIntent
 * before launch; onDestroy clears the two bean fields but not cbList.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.cartoon.adapter.ReadAdapter
import com.mh.cartoon.bean.CartoonBean
import com.mh.cartoon.bean.CartoonLocal
import com.mh.cartoon.bean.ChapterBean
import com.mh.cartoon.databinding.ActivityCartoonReadBinding

/**
 * The chapter list comes from the static cbList set by createIntent or createLocalIntent before
 * launch; the intent carries only the start index and flags.
 */
class CartoonReadActivity : AdvertProcessing() {
    /**
     * Index into cbList of the chapter most recently requested; load-more moves it by one.
     */
    var postion = 0
    var adapter: ReadAdapter? = null
    /**
     * True means load-more walks toward lower indices of cbList.
     */
    var isReverseOrder = true
    /**
     * Chooses loadeLocalData over loadeData for every chapter load.
     */
    var isLocal = false
    var layoutManager: LinearLayoutManager? = null
    private lateinit var viewModel: CartoonReadViewModel
    var binding: ActivityCartoonReadBinding? = null
    var dbBea: CartoonBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonReadBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        viewModel = ViewModelProvider(this).get(CartoonReadViewModel::class.java)
        adapter = ReadAdapter(0)
        layoutManager = LinearLayoutManager(this)
        binding!!.mRecyclerView.layoutManager = layoutManager!!
        binding!!.mRecyclerView.adapter = adapter
        postion = intent.getIntExtra("id", 0)
        isLocal = intent.getBooleanExtra("isLocal", false)
        // Defaults to true when the extra is absent; createLocalIntent always passes false.
        isReverseOrder = intent.getBooleanExtra("isReverseOrder", isReverseOrder)

        viewModel.list.observe(this) {
            adapter!!.setNewData(it)
        }
        // Once a load finishes, loadMoreComplete lets the adapter raise the next load-more
        // request.
        viewModel.loadingCache.observe(this) {
            if (it == false) {
                adapter!!.loadMoreComplete()
            }
        }
        // Guards each cbList lookup below; for example, with 3 chapters and postion 3 it shows a
        // failure toast and closes.
        if (cbList == null || cbList!!.size == 0 || postion >= cbList!!.size) {
            ToastUtils.showShort("加载失败")
            finish()
        } else {
            binding!!.titleTv.text = cbList!!.get(postion).title
            adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                // Example: starting at postion 2, successive requests load indices 1 and then 0,
                // and the third request ends loading.
                if (isReverseOrder) {
                    if (postion - 1 < 0) {
                        adapter!!.loadMoreEnd()
                    } else {
                        postion--
                        if (isLocal) {
                            viewModel.loadeLocalData(cbList!!.get(postion))
                        } else {
                            viewModel.loadeData(cbList!!.get(postion))
                        }
                    }
                } else {
                    // Example: with 3 chapters and postion 1, the first request loads index 2 and
                    // the next ends loading.
                    if (postion + 1 >= cbList!!.size) {
                        adapter!!.loadMoreEnd()
                    } else {
                        postion++
                        if (isLocal) {
                            viewModel.loadeLocalData(cbList!!.get(postion))
                        } else {
                            viewModel.loadeData(cbList!!.get(postion))
                        }
                    }
                }
            }, binding!!.mRecyclerView)
            binding!!.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                //当RecyclerView状态发生改变的时候调用
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    try {
                        // An empty adapter or a null item makes the lines below throw, which the
                        // catch only logs, so the labels keep their old text.
                        val position = layoutManager!!.findLastVisibleItemPosition()
                        LogUtils.d("最后一个选项" + position)
                        val mBean = adapter!!.getItem(position)!!
                        binding!!.titleTv.text = mBean.chapterName
                        saveHistoryTitle(mBean.chapterName)
                        val builder = StringBuilder()
                        // The chapter's postion is zero-based, so postion 4 with count 20 shows
                        // "5/20".
                        builder.append(mBean.postion + 1)
                        builder.append("/")
                        builder.append(mBean.count)
                        binding!!.positionTv.text = builder
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        LogUtils.e("加载失败" + Unit)
                    }

                }
            })
            adapter!!.loadMoreComplete()
            if (isLocal) {
                viewModel.loadeLocalData(cbList!!.get(postion))
            } else {
                viewModel.loadeData(cbList!!.get(postion))
            }
            // Null when this cartoon has no saved record, in which case saveHistoryTitle stores nothing.
            dbBea = CartoonApp.Instance.cartoonDB.dao.getCartoonById(cbList!!.get(postion).cid)

        }
    }

    /**
     * Writes only when the title differs, so repeated scroll events on the same chapter do not
     * re-insert the record; the insert runs on the thread that calls this method, here the scroll
     * callback.
     */
    fun saveHistoryTitle(title: String) {
        if (dbBea != null) {
            if (!TextUtils.equals(dbBea!!.historyTitle, title)) {
                dbBea!!.historyTitle = title
                CartoonApp.Instance.cartoonDB.dao.insertCartoon(dbBea)

            }
        }
    }

    /**
     * cbList stays set until the next createIntent or createLocalIntent replaces it.
     */
    override fun onDestroy() {
        super.onDestroy()
        detailBean = null
        detailLocalBean = null
    }

    fun backOnClick(view: View) {
        finish()
    }

    companion object {
        /**
         * Set by createIntent; cleared in onDestroy.
         */
        var detailBean: CartoonBean? = null
        var detailLocalBean: CartoonLocal? = null
        /**
         * Shared chapter list read by onCreate and the load-more listener; every lookup indexes it
         * by postion.
         */
        var cbList: List<ChapterBean>? = null
        /**
         * Stores the list and bean statically before starting the activity; no isLocal extra is
         * sent, so the activity reads false. A failure to start is only printed, and the static
         * fields stay set.
         */
        fun createIntent(
            context: Context,
            postion: Int,
            list: List<ChapterBean>,
            isReverseOrder: Boolean,
            dbBean: CartoonBean?
        ) {
            detailBean = dbBean
            cbList = list
            try {
                val intent = Intent(context, CartoonReadActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("id", postion)
                bundle.putBoolean("isReverseOrder", isReverseOrder)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 本地阅读
         */
        fun createLocalIntent(
            context: Context,
            postion: Int,
            list: List<ChapterBean>,
            localBean: CartoonLocal?
        ) {
            // Always starts in forward order with isLocal true, so chapters load through
            // loadeLocalData.
            detailLocalBean = localBean
            cbList = list
            try {
                val intent = Intent(context, CartoonReadActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("id", postion)
                bundle.putBoolean("isReverseOrder", false)
                bundle.putBoolean("isLocal", true)
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }
}
