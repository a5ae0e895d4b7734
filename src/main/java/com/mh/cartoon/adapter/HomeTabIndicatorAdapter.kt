/*
 * Builds one title view per entry of titles, each with its own inflated binding, and ties the
 * titles to viewPager both ways. A tap sets the pager's current page, and the navigator's select
 * and deselect callbacks recolour the title text. refreshData swaps in a new title list and asks
 * the navigator to rebuild its title views.
 */
package com.mh.cartoon.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.mh.cartoon.R
import com.mh.cartoon.databinding.SimplePagerTitleLayoutBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The home tab titles: title i is page i of viewPager, a tap on it shows that page, and the selected title is
 * coloured apart from the rest.
 */
class HomeTabIndicatorAdapter(
    private var titles: List<String>?,
    private val context: Context,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    fun refreshData(list: List<String>) {
        titles = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Until titles is set, there are no tabs: a null list counts as 0.
        return titles?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val binding = SimplePagerTitleLayoutBinding.inflate(LayoutInflater.from(context))
        binding.titleText.text = titles!![index]
        titleView.setContentView(binding.root)
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                // The colours come from the adapter's own context, not from the context passed to
                // getTitleView.
                binding.titleText.setTextColor(ContextCompat.getColor(this@HomeTabIndicatorAdapter.context, R.color.indicator_red_select))
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.titleText.setTextColor(ContextCompat.getColor(this@HomeTabIndicatorAdapter.context, R.color.black))
            }

            // Leave and enter do nothing, so the colour does not fade during a swipe. It changes
            // only when a title becomes selected or deselected.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }
        })
        // index is captured per title, so each view always opens its own page.
        titleView.setOnClickListener { viewPager.currentItem = index }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null means no indicator is drawn under the titles. The selected tab is shown
        // only by its text colour.
        return null
    }
}
