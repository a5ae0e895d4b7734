/*
 * Loads the page images of one comic chapter and keeps them in LiveData for a reader screen. Each
 * load runs once at a time, guarded by loadingCache. The work runs on an IO thread, either from
 * the network or from the local database, and results arrive on the main thread. Every load adds
 * its pages to the same list.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mh.cartoon.bean.ChapterBean
import com.mh.cartoon.bean.ContentImg
import com.mh.cartoon.tools.Baozimh
import com.mh.cartoon.tools.CartoonReaderSource
import com.mh.cartoon.tools.CartoonSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartoonReadViewModel : ViewModel() {

    /**
     * Holds the first result as is; later results are appended to that same list instead of
     * replacing it.
     */
    val list: MutableLiveData<MutableList<ContentImg>> by lazy {
        MutableLiveData<MutableList<ContentImg>>()
    }

    /**
     * True while a load is running; each subscriber callback sets it back to false.
     */
    val loadingCache: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun loadeData(cb: ChapterBean) {
        // Reads and writes value synchronously, so callers must be on the main thread; a second
        // call during a load does nothing.
        if (loadingCache.value == true) return
        loadingCache.value = true
        val observable = Observable.create<MutableList<ContentImg>> {
            try {
                var data: MutableList<ContentImg>?
                if (Baozimh.isCurrent(cb.cid)) {
                    data = Baozimh.parseImages(cb)
                    it.onNext(data)
                } else {
                    val req = CartoonReaderSource.getImagesRequest(cb.path)
                    val str = CartoonSource.getResponseBody(CartoonApp.httpClient, req)
                    data = CartoonReaderSource.parseImages(str, cb)
                    it.onNext(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                it.onError(e)
            }
            //  空数据也要发射 下没数据的话，加载对话框会卡死
            it.onComplete()
        }
        // The network or parsing work happens on the IO scheduler, and the LiveData updates happen
        // on the main thread.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (list.value == null) {
                    list.postValue(it)
                } else {
                    // The list is changed in place and then posted again, so observers see the
                    // whole list: 10 pages held plus 12 loaded gives 22.
                    list.value!!.addAll(it)
                    list.postValue(list.value)
                }
                loadingCache.postValue(false)
            }, {
                LogUtils.d("失败")
                loadingCache.postValue(false)
                ToastUtils.showShort("网络访问失败")
            }, {
                // onComplete is sent even when nothing is emitted, so the flag is cleared here too.
                loadingCache.postValue(false)
            })
    }

    fun loadeLocalData(cb: ChapterBean) {
        if (loadingCache.value == true) return
        loadingCache.value = true
        val observable = Observable.create<MutableList<ContentImg>> {
            try {
                // Reads the stored images by the chapter's id rather than fetching them from the
                // network.
                val data = CartoonApp.Instance.cartoonDB.dao.getLocalImgList(cb.id)
                it.onNext(data)
            } catch (e: Exception) {
                // A failed read is only printed, so the stream just completes and the completion
                // callback clears the flag.
                e.printStackTrace()
            }
            //  空数据也要发射 下没数据的话，加载对话框会卡死
            it.onComplete()
        }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (list.value == null) {
                    list.postValue(it)
                } else {
                    list.value!!.addAll(it)
                    list.postValue(list.value)
                }
                loadingCache.postValue(false)
            }, {
                LogUtils.d("失败")
                loadingCache.postValue(false)
                ToastUtils.showShort("网络访问失败")
            }, {
                loadingCache.postValue(false)
            })
    }

}
