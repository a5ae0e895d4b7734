/*
 * Lists the entries held by CartoonFavoritesViewModel and lets the user select some of them for
 * removal. onCreate sets up the binding, the view model and the adapter, then observes the list
 * LiveData. Each value of that LiveData fills the adapter or swaps in the empty text. A tap opens
 * CartoonActivity for the item, or toggles its isCheck flag while in edit mode. Leaving edit mode
 * through editOnClick passes the checked items to clearData, whose reloaded list comes back
 * through the same observer.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.mh.cartoon.adapter.CollectAdapter
import com.mh.cartoon.databinding.ActivityCartoonFavoritesBinding
import com.mh.cartoon.tools.CartoonAdFactory

class CartoonFavoritesActivity : AdvertProcessing() {

    var binding: ActivityCartoonFavoritesBinding? = null
    private lateinit var viewModel: CartoonFavoritesViewModel
    var adapter: CollectAdapter? = null

    companion object {
        /**
         * Despite its name, this returns nothing and starts the activity directly, printing any
         * launch failure instead of throwing it.
         */
        fun createIntent(context: Context) {
            try {
                context.startActivity(Intent(context, CartoonFavoritesActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonFavoritesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(CartoonFavoritesViewModel::class.java)
        adapter = CollectAdapter(0)
        binding?.mRecyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.mRecyclerView?.adapter = adapter
        viewModel.list.observe(this) {
            // A null or empty list only hides the RecyclerView; the adapter keeps its previous
            // rows.
            if (it == null || it.size <= 0) {
                binding?.mRecyclerView?.visibility = View.GONE
                binding?.emptyTv?.visibility = View.VISIBLE
            } else {
                adapter!!.setNewData(it)
                binding?.mRecyclerView?.visibility = View.VISIBLE
                binding?.emptyTv?.visibility = View.GONE
            }
        }
        adapter!!.setOnItemClickListener { adapter, view, position ->
            try {
                // In edit mode a tap toggles the selection instead of opening the cartoon
                if (this.adapter!!.isEdit) {
                    // position indexes the view model's list because setNewData handed the adapter
                    // that same list, so the flag flips on the shared item and a redraw shows it.
                    viewModel.list.value!![position].isCheck =
                        !viewModel.list.value!![position].isCheck
                    this.adapter!!.notifyDataSetChanged()
                } else {
                    CartoonActivity.createIntent(this, viewModel.list.value!![position])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Loading starts only after the observer and click listener exist, so the first result
        // lands on a configured screen.
        viewModel.loadeData()
        CartoonAdFactory.getInstance().show(this) {}
    }

    fun editOnClick(view: View) {
        adapter!!.isEdit = !adapter!!.isEdit
        // Entering edit mode only relabels the button; leaving it runs clearData on the checked
        // items before switching the label back.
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
