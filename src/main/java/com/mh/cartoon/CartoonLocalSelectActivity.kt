/*
 * Shows the chapters stored for one local cartoon in a two-column grid and opens the reader at the
 * tapped chapter. The cartoon is handed over through the companion's cartoonBean field, which
 * createIntent sets before starting the activity and onCreate reads, so the screen depends on
 * createIntent having run first.
 */
package com.mh.cartoon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.mh.cartoon.adapter.LocalAdapter
import com.mh.cartoon.bean.CartoonLocal
import com.mh.cartoon.bean.ChapterBean
import com.mh.cartoon.databinding.ActivityCartoonLocalSelectBinding
import com.mh.cartoon.tools.CartoonAdFactory

class CartoonLocalSelectActivity : AdvertProcessing() {
    companion object {
        fun createIntent(context: Context, cb: CartoonLocal?) {
            // A null entry neither overwrites cartoonBean nor launches the screen.
            cb ?: return
            cartoonBean = cb
            try {
                context.startActivity(Intent(context, CartoonLocalSelectActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shared by all instances and only assigned in createIntent, so it holds the last entry
         * passed there.
         */
        var cartoonBean: CartoonLocal? = null
    }

    var binding: ActivityCartoonLocalSelectBinding? = null
    var adapter: LocalAdapter? = null
    var cbList: MutableList<ChapterBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartoonLocalSelectBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        adapter = LocalAdapter(0)
        binding?.mRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        binding?.mRecyclerView?.adapter = adapter
        // Without an entry there is no cid to query, so the activity finishes before touching the
        // DAO.
        cartoonBean ?: let {
            finish()
            return
        }

        // The query runs synchronously on the thread calling onCreate; cbList is kept so the click
        // handler passes this same list along with the tapped position.
        cbList = CartoonApp.Instance.cartoonDB.dao.getChaterList(cartoonBean!!.cid)
        adapter!!.setNewData(cbList)
        adapter!!.setOnItemClickListener { _, _, position ->
            try {
                CartoonReadActivity.createLocalIntent(this@CartoonLocalSelectActivity, position, cbList!!, cartoonBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        CartoonAdFactory.getInstance().show(this){}
    }

    fun backOnClick(view: View) {
        finish()
    }
}
