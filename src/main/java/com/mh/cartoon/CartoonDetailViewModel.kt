/*
 * Loads one comic's header and chapter list on an IO thread and publishes them through the three
 * LiveData fields. Ids that Baozimh.isCurrent accepts are served from a single JSON fetch that
 * feeds both parsers. Any other id fetches an HTML page through the app's HTTP client and parses
 * that instead. The header bean is posted again after the first chapter's title is copied into
 * last, the chapter list goes to list, and loadingCache ends false on success.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mh.cartoon.bean.CartoonBean
import com.mh.cartoon.bean.ChapterBean
import com.mh.cartoon.tools.Baozimh
import com.mh.cartoon.tools.CartoonDetailSource
import com.mh.cartoon.tools.CartoonSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartoonDetailViewModel : ViewModel() {
    val cBeanLD by lazy { MutableLiveData<CartoonBean>() }

    val list by lazy { MutableLiveData<List<ChapterBean>>() }


    val loadingCache by lazy { MutableLiveData<Boolean>() }


    fun loadeData(cid: String) {
        // Errors inside the try are caught and handed to the error consumer, which shows the toast
        // and sets loadingCache to true.
        Observable.create<List<ChapterBean>?> {
            try {
                // The JSON branch returns early, so the HTML request below runs only for ids it
                // rejects.
                if (Baozimh.isCurrent(cid)) {
                    val json = Baozimh.getDetatilJson(cid)
                    //获取标题什么信息
                    val cBean = Baozimh.getCartoonDetail(cid, json)
                    //获取章节列表
                    val chapterList = Baozimh.getChapterBean(cid, json)
                    // The first entry is taken as the newest chapter: for titles ["Ch 120", "Ch
                    // 119"], last becomes "Ch 120". The size check keeps an empty list from
                    // indexing out of range.
                    if (chapterList != null && chapterList.size>0) {
                        cBean.last = chapterList[0].title
                        cBeanLD.postValue(cBean)
                    }
                    //返回章节列表
                    cBeanLD.postValue(cBean)
                    it.onNext(chapterList)
                    it.onComplete()
                    return@create
                }
                //获取网页
                val request = CartoonDetailSource.getInfoRequest(cid)
                val html = CartoonSource.getResponseBody(CartoonApp.getHttpClient(), request)
                //解析头部信息
                val cBean = CartoonDetailSource.parseInfo(html, cid)
                cBeanLD.postValue(cBean)
                //解析章节列表
                val charList = CartoonDetailSource.parseChapter(html, cBean, cid)
                if (charList != null && charList.size>0) {
                    cBean.last = charList[0].title
                    cBeanLD.postValue(cBean)
                }
                it.onNext(charList)
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
            }
            // This is reached after onNext or after onError. Once onError has fired the emitter is
            // already terminated, so this call does nothing.
            it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                list.postValue(it)
                loadingCache.postValue(false)
            },
            {
                LogUtils.d("失败")
                loadingCache.postValue(true)
                ToastUtils.showShort("网络访问失败")
            },
            {},
        )
    }
}
