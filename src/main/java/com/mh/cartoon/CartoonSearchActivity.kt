/*
 * Runs a search screen: a non-empty query is moved to the front of a history list, which is saved
 * through Util under the key "hd", and the query is then passed to CartoonSearchViewModel. Results
 * come back through the view model's list LiveData, which fills the result adapter and switches
 * between the list and the empty text. A second LiveData, loadingCache, drives the progress bar.
 * History is loaded once in onCreate and shown as tags in a grid where one span equals one pixel.
 * startSearch is shared by the search button and by history taps, and only the search button
 * records history.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.mh.cartoon.adapter.HistoryAdapter
import com.mh.cartoon.adapter.SearchAdapter
import com.mh.cartoon.databinding.ActivityCartoonSearchBinding
import com.mh.cartoon.tools.CartoonAdFactory
import com.mh.cartoon.tools.Util
import java.util.LinkedList

class CartoonSearchActivity : AdvertProcessing() {
    private lateinit var viewModel: CartoonSearchViewModel
    var adapter: SearchAdapter? = null
    var historyAdapter: HistoryAdapter? = null
    var binding: ActivityCartoonSearchBinding? = null
    /**
     * Stays null until loadHistory finds a cache or saveHistory first runs, so the span lookup and
     * the history click read it with safe calls.
     */
    var historyList: LinkedList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonSearchBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // This is the only callback that acts: the clear button is visible exactly when the
            // field holds text, whether it was typed or set by a history tap.
            override fun afterTextChanged(s: Editable) {
                val msg = binding?.etSearch?.text?.toString()
                if (TextUtils.isEmpty(msg)) {
                    binding?.delInput?.visibility = View.GONE
                } else {
                    binding?.delInput?.visibility = View.VISIBLE
                }
            }
        })
        // Scoping the view model to this activity keeps it, and its LiveData, across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(CartoonSearchViewModel::class.java)

        adapter = SearchAdapter(0)
        historyAdapter = HistoryAdapter(0)
        binding?.resultRecyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.resultRecyclerView?.adapter = adapter

        viewModel.list.observe(this) {
            if (it != null && it.size > 0) {
                adapter!!.setNewData(it)
                binding?.resultRecyclerView?.visibility = View.VISIBLE
                binding?.emptyTv?.visibility = View.GONE
            } else {
                // Emptied too, so the loading observer's item count no longer sees the last results.
                adapter!!.setNewData(it)
                binding?.resultRecyclerView?.visibility = View.GONE
                binding?.emptyTv?.visibility = View.VISIBLE
            }
        }

        adapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // The position indexes the same list the observer handed to the adapter; if that
                // value is null, the !! exception is caught and the tap opens nothing.
                CartoonActivity.createIntent(this, viewModel.list.value!![position])
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        viewModel.loadingCache.observe(this) {
            try {
                // When loading ends, the bar is hidden and the empty text follows the adapter's
                // item count, which the list observer keeps in step.
                if (!it) {
                    binding?.pbBar?.visibility = View.GONE
                    if (adapter!!.itemCount > 0) {
                        binding?.emptyTv?.visibility = View.GONE
                    } else {
                        binding?.emptyTv?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.pbBar?.visibility = View.VISIBLE
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        // The span count is the usable row width in pixels. For example, a 1080px screen at
        // density 3 gives 1080 − 60 = 1020 spans.
        val layoutManager =
            GridLayoutManager(this, resources.displayMetrics.widthPixels - SizeUtils.dp2px(20f))
        // The paint comes from an inflated tag layout, so measured widths use the same text size
        // the tags display with.
        val textPaint =
            View.inflate(this, R.layout.item_tagsitem, null).findViewById<TextView>(R.id.tv_tag).paint
        binding?.hDRecyclerView?.layoutManager = layoutManager
        binding?.hDRecyclerView?.adapter = historyAdapter
        // Each history tag takes as many spans (pixels) as its text width plus padding, at most a
        // whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For example, a 200px text plus about 112px (37.2dp at density 3) takes about 312
                // of the 1020 spans, so about three such tags fit on a row.
                return (textPaint.measureText(historyList?.get(position)).toInt() + SizeUtils.dp2px(37.2f))
                    .coerceAtMost(layoutManager.spanCount)
            }

        }
        // Setting the text also fires afterTextChanged, which shows the clear button. Tapping a
        // history entry searches without calling saveHistory, so the order does not change.
        historyAdapter!!.setOnItemClickListener { adapter, view, position ->
            binding?.etSearch?.setText(historyList?.get(position))
            startSearch()
        }

        // Runs after the adapter and span lookup are in place, so cached tags are measured and
        // shown right away.
        loadHistory()

        binding?.pbBar?.visibility = View.GONE
        CartoonAdFactory.getInstance().show(this) {}
    }

    fun loadHistory() {
        try {
            val cached = Util.readDataCacheOfFile(this, "hd")
            if (cached != null) {
                // A cached object of another type throws here, and the catch below leaves the
                // history empty.
                historyList = cached as LinkedList<String>
                historyAdapter?.setNewData(historyList)
                historyAdapter?.notifyDataSetChanged()
                // An empty list leaves llHistory at whatever visibility it already has.
                if (historyList!!.size > 0) {
                    binding?.llHistory?.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun saveHistory(query: String) {
        if (historyList == null) {
            historyList = LinkedList()
        }
        // Breaking right after remove is needed, because continuing the for-each over a modified
        // LinkedList would throw ConcurrentModificationException. At most one duplicate is
        // removed.
        for (str in historyList!!) {
            if (TextUtils.equals(str, query)) {
                historyList!!.remove(str)
                break
            }
        }
        // For example, [a, b, c] with query b becomes [b, a, c], and the whole list is written
        // out.
        historyList!!.add(0, query)
        Util.saveDataCacheOfFile(this, "hd", historyList)
    }

    fun finishClick(view: View) {
        finish()
    }

    fun clearInputClick(view: View) {
        binding?.delInput?.visibility = View.GONE
        binding?.etSearch?.text?.clear()
    }

    fun clearAllCacheClick(view: View) {
        try {
            binding?.llHistory?.visibility = View.GONE
            binding?.emptyTv?.visibility = View.VISIBLE
            // The list is cleared in place and the empty list is saved. When historyList is null,
            // nothing is cleared and null is passed to the save.
            historyList?.clear()
            Util.saveDataCacheOfFile(this, "hd", historyList)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    fun searchClick(view: View) {
        // Only a null or empty field is refused, so a query made of spaces is still searched.
        if (binding?.etSearch?.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入搜索关键词")
            return
        }
        saveHistory(binding?.etSearch?.text.toString())
        startSearch()
    }

    fun startSearch() {
        // Results and the final bar state come later through the list and loadingCache observers.
        binding?.llHistory?.visibility = View.GONE
        binding?.emptyTv?.visibility = View.GONE
        binding?.pbBar?.visibility = View.VISIBLE
        viewModel.loadeData(binding?.etSearch?.text.toString())
    }

    companion object {
        fun createIntent(context: Context) {
            try {
                // Any exception from startActivity is caught and printed, so a failed launch
                // leaves the caller's screen unchanged.
                context.startActivity(Intent(context, CartoonSearchActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
