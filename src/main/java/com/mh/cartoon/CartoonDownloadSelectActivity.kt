/*
 * Shows a comic's chapters in a two-column grid where taps toggle each chapter's isSelect flag,
 * then hands the selected ones to CartoonWorkManager.addWorker. The list and comic reach the
 * screen through companion fields that createIntent sets before starting the activity, not through
 * Intent extras. So the screen only has data when it is opened through createIntent. Selection
 * lives on the ChapterBean objects themselves, so flags toggled here stay on those beans after the
 * screen closes.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mh.cartoon.adapter.DownSelectAdapter
import com.mh.cartoon.bean.CartoonBean
import com.mh.cartoon.bean.ChapterBean
import com.mh.cartoon.databinding.ActivityCartoonDownloadSelectBinding
import com.mh.cartoon.tools.CartoonWorkManager

class CartoonDownloadSelectActivity : AdvertProcessing() {
    companion object {
        /**
         * These fields outlive the activity. onCreate and downloadOnClick both treat null or empty
         * as an error.
         */
        var cbList: List<ChapterBean>? = null
        var cartoonBean: CartoonBean? = null

        fun createIntent(context: Context, list: List<ChapterBean>, cBean: CartoonBean?) {
            cbList = list
            cartoonBean = cBean
            try {
                context.startActivity(Intent(context, CartoonDownloadSelectActivity::class.java))
            }catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    var binding: ActivityCartoonDownloadSelectBinding? = null
    var adapter: DownSelectAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonDownloadSelectBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        if (cbList == null || cbList?.size == 0) {
            ToastUtils.showShort("下载出错!")
            finish()
            return
        }
        adapter = DownSelectAdapter(0)
        binding?.mRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        binding?.mRecyclerView?.adapter = adapter
        adapter!!.setNewData(cbList)

        adapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // The lambda's adapter parameter shadows the field, and the whole grid is redrawn
                // after the flag flips.
                cbList!![position].isSelect = !cbList!![position].isSelect
                adapter.notifyDataSetChanged()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun downloadOnClick(view: View) {
        if (cbList == null || cbList?.size == 0) {
            ToastUtils.showShort("下载异常")
            return
        }
        val selectList = ArrayList<ChapterBean>()
        // List order is kept: with chapters A, B and C, and A and C tapped, selectList is [A, C].
        for (cbean in cbList!!) {
            if (cbean.isSelect)
                selectList.add(cbean)
        }
        if (selectList.size == 0) {
            ToastUtils.showShort("请点击选择需要下载的章节")
            return
        }
        CartoonWorkManager.addWorker(selectList, cartoonBean)
        ToastUtils.showShort("开始下载")
        finish()
    }

    fun backOnClick(view: View) {
        finish()
    }
}
