package com.mh.cartoon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mh.cartoon.adapter.HomeAdapter
import com.mh.cartoon.bean.TabBean

/**
 * One home tab: its comics in a grid (a native ad row after every ninth), pull to reload page 1, the next page
 * appended at the end, a tap opens the comic.
 */
class CartoonFragment : Fragment(R.layout.cartoon_fragment) {
    private lateinit var viewModel: CartoonViewModel
    private val adapter = HomeAdapter(0)
    private var page = 1
    private var shown = 0

    companion object {
        fun newInstance(tab: TabBean): CartoonFragment {
            val fragment = CartoonFragment()
            val bundle = Bundle()
            bundle.putSerializable("tab", tab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tab = requireArguments().getSerializable("tab") as TabBean
        viewModel = ViewModelProvider(this)[CartoonViewModel::class.java]
        val srl = view.findViewById<SwipeRefreshLayout>(R.id.srl)
        val recyclerView = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        val layoutManager = GridLayoutManager(context, 3)
        // An ad row takes the whole width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 1) 3 else 1
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        viewModel.list.observe(viewLifecycleOwner) {
            // A later page that added nothing is the end of the tab.
            if (page > 1 && it.size == shown) {
                adapter.loadMoreEnd()
            }
            shown = it.size
            adapter.setNewData(it)
        }
        viewModel.loadingCache.observe(viewLifecycleOwner) {
            if (it == false) {
                srl.isRefreshing = false
                adapter.loadMoreComplete()
            }
        }
        val loadMore = BaseQuickAdapter.RequestLoadMoreListener {
            // The view model drops a later page while a load runs; ask again once that load is shown.
            if (viewModel.loadingCache.value == true) {
                adapter.loadMoreComplete()
            } else {
                page++
                viewModel.loadeData(tab, page)
            }
        }
        adapter.setOnLoadMoreListener(loadMore, recyclerView)
        srl.setOnRefreshListener {
            page = 1
            // A tab that came to its end loads its later pages again after a reload.
            adapter.setOnLoadMoreListener(loadMore, recyclerView)
            viewModel.loadeData(tab, page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getPostionData(position)
            if (bean.type == 0) {
                CartoonActivity.createIntent(requireContext(), bean)
            }
        }
        viewModel.loadeData(tab, page)
    }
}
