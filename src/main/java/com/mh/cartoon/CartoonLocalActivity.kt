/*
 * Lists local cartoon entries from CartoonLocalViewModel in a vertical RecyclerView and switches
 * between a browse mode and an edit mode held in the adapter's isEdit flag. In browse mode a tap
 * opens CartoonLocalSelectActivity for that entry. In edit mode taps toggle each entry's isCheck,
 * and leaving edit mode through editOnClick calls clearData on the view model before the label
 * switches back.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.mh.cartoon.adapter.CartoonLocalAdapter
import com.mh.cartoon.databinding.ActivityCartoonLocalBinding
import com.mh.cartoon.tools.CartoonAdFactory

class CartoonLocalActivity : AdvertProcessing() {
    companion object {
        /**
         * Starts the activity directly despite the name; a failure to start is caught and only
         * printed.
         */
        fun createIntent(context: Context) {
            try {
                context.startActivity(Intent(context, CartoonLocalActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var adapter: CartoonLocalAdapter? = null
    private lateinit var viewModel: CartoonLocalViewModel
    var binding: ActivityCartoonLocalBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonLocalBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(CartoonLocalViewModel::class.java)
        adapter = CartoonLocalAdapter(0)
        binding?.mRecyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.mRecyclerView?.adapter = adapter
        viewModel.list.observe(this) {
            // A null or empty list hides the RecyclerView and shows emptyTv without handing the
            // list to the adapter.
            if (it == null || it.size <= 0) {
                binding?.mRecyclerView?.visibility = View.GONE
                binding?.emptyTv?.visibility = View.VISIBLE
            } else {
                adapter!!.setNewData(it)
                binding?.mRecyclerView?.visibility = View.VISIBLE
                binding?.emptyTv?.visibility = View.GONE
            }
        }
        adapter!!.setOnItemClickListener { _, _, position ->
            try {
                if (adapter!!.isEdit) {
                    // The position indexes viewModel.list directly; a null list or an index
                    // outside it throws and is caught below.
                    viewModel.list.value!![position].isCheck = !viewModel.list.value!![position].isCheck
                    adapter!!.notifyDataSetChanged()
                } else {
                    CartoonLocalSelectActivity.createIntent(this, viewModel.list.value!![position])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.loadeData()
        CartoonAdFactory.getInstance().show(this){}
    }

    fun editOnClick(view: View) {
        // The flag flips first, so the branch sees the new mode: entering edit mode relabels the
        // button, and leaving it runs clearData.
        adapter!!.isEdit = !adapter!!.isEdit
        if (adapter!!.isEdit) {
            binding?.editTv?.text = "删除"
        } else {
            viewModel.clearData()
            binding?.editTv?.text = "编辑"
        }
        adapter!!.notifyDataSetChanged()
    }

    fun backOnClick(view: View) {
        finish()
    }
}
