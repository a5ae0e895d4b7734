/*
 * Home screen that fetches the category tabs and builds a ViewPager with a MagicIndicator tab
 * strip from them. Tabs are cached in the companion's tabs field, so a later onCreate in the same
 * process reuses them instead of calling Baozimh.getAllTab again. While the fetch runs, rootView
 * is shown. When the io-thread fetch returns, rootView is hidden and initData receives the tabs,
 * or null for an empty result, which selects nine built-in tabs. initData fills list and titles in
 * the same order, then gives titles to the indicator adapter and list to the page adapter. Each
 * click handler passes this activity to another screen's createIntent.
 */
package com.mh.cartoon

import android.os.Bundle
import android.view.View

import com.mh.cartoon.adapter.HomeTabIndicatorAdapter
import com.mh.cartoon.adapter.HomeViewPagerAdapter
import com.mh.cartoon.bean.TabBean
import com.mh.cartoon.databinding.ActivityMainBinding
import com.mh.cartoon.tools.Baozimh

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : AdvertProcessing() {
    lateinit var binding: ActivityMainBinding
    var mViewPagerAdapter : HomeViewPagerAdapter? = null
    val list = mutableListOf<TabBean>()
    val titles = mutableListOf<String>()
    var disposable: Disposable? = null
    companion object{
        /**
         * Being in the companion, this outlives any single activity instance for the life of the
         * process. It is written from the io thread inside the create block.
         */
        var tabs:List<TabBean>? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A cache hit skips both the network call and the loading view.
        if(tabs!=null&&tabs!!.isNotEmpty()){
            initData(tabs)
        }else{
            binding?.rootView?.setVisibility(View.VISIBLE)
            var observable: Observable<List<TabBean>> =
                Observable.create<List<TabBean>> {
                    var tabList = Baozimh.getAllTab()
                    // Storing before emitting keeps the cache even if the subscription is
                    // disposed. An empty list is stored too, but the isNotEmpty check in onCreate
                    // makes the next launch fetch again.
                    tabs = tabList
                    it.onNext(tabList)
                    it.onComplete()
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            disposable = observable.subscribe({
                binding?.rootView?.setVisibility(View.GONE)
                // An empty result becomes null, which sends initData to its built-in tabs.
                if(it.size==0){
                    initData(null)
                }else{
                    initData(it)
                }
            })
        }

    }







    override fun onResume() {
        super.onResume()

    }

    // A screen destroyed while the tabs load no longer receives them.
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    //跳转到搜索页面
    fun seachOnClick(view: View) {
        CartoonSearchActivity.createIntent(this)
    }

    //跳转到下载页面
    fun downloadOnClick(view: View) {
        CartoonLocalActivity.createIntent(this)
    }

    //跳转到往期回顾
    fun histroyOnClick(view: View) {
        CartoonHistoryActivity.createIntent(this)
    }

    //跳转到我的喜欢
    fun collectOnClick(view: View) {
        CartoonFavoritesActivity.createIntent(this)
    }

    /**初始化视图*/
    fun initData(mList:List<TabBean>?) {
        // Each built-in tab's title is appended right after the tab, so index i of titles names
        // page i of list.
        if (mList==null){
            var tabBean = TabBean(0,"人气榜","/rank/4-1.html",4,true)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(1,"冒险热血","/sort/1-1.html",1,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(2,"武侠格斗","/sort/2-1.html",2,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(3,"科幻魔幻","/sort/3-1.html",3,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(4,"侦探推理","/sort/4-1.html",4,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(5,"耽美爱情","/sort/5-1.html",5,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(6,"生活漫画","/sort/6-1.html",6,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(12,"完结","/sort/12-1.html",12,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
            tabBean = TabBean(13,"连载中","/sort/13-1.html",13,false)
            list.add(tabBean)
            titles.add(tabBean.classifyName)
        }else{
            list.clear()
            list.addAll(mList)
            titles.addAll(mList.map { it.classifyName })

        }

        //设置适配器
        mViewPagerAdapter = HomeViewPagerAdapter(supportFragmentManager)
        binding.mViewpager?.setAdapter(mViewPagerAdapter)
        // 创建CommonNavigator
        val commonNavigator = CommonNavigator(this)

        // 设置 adapter
        val adapter = HomeTabIndicatorAdapter(null,this,viewPager = binding.mViewpager)
        commonNavigator.setAdapter(adapter)
        commonNavigator.setScrollPivotX(0.8f)

        // 绑定到 magicIndicator
        binding.indicator.setNavigator(commonNavigator)

        // 绑定 ViewPager
        ViewPagerHelper.bind(binding.indicator, binding.mViewpager)

        // 刷新数据
        adapter.refreshData(titles)
        mViewPagerAdapter?.refresh(list)
        // ViewPager keeps two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on every swipe.
        binding.mViewpager?.setOffscreenPageLimit(2)
    }


}
