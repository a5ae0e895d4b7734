/*
 * Runs a keyword search off the main thread and publishes the results through two LiveData fields.
 * loadeData sets loadingCache to true and builds a request with CartoonSearchSource. It then
 * drains the returned CartoonIterator into a shuffled list. It falls back to
 * Baozimh.getSearch(key, 1) when the iterator is empty or any step throws. The main-thread
 * subscriber then stores the list and clears loadingCache.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mh.cartoon.bean.CartoonBean
import com.mh.cartoon.tools.Baozimh
import com.mh.cartoon.tools.CartoonIterator
import com.mh.cartoon.tools.CartoonSearchSource
import com.mh.cartoon.tools.CartoonSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections

class CartoonSearchViewModel : ViewModel() {
    val list: MutableLiveData<List<CartoonBean>> by lazy {
        MutableLiveData<List<CartoonBean>>()
    }
    val loadingCache: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun loadeData(key: String) {
        // This is a synchronous LiveData write, so loadeData has to be called on the main thread.
        loadingCache.value = true
        var observable: Observable<List<CartoonBean>> =
            Observable.create<List<CartoonBean>> {
                try {
                    var request = CartoonSearchSource.getSearchRequest(key)
                    var body = CartoonSource.getResponseBody(CartoonApp.getHttpClient(), request)!!
                    var doc: CartoonIterator = CartoonSearchSource.getSearchIterator(body)
                    // An empty iterator is thrown into the catch, so it takes the same Baozimh
                    // fallback as a network or parse failure.
                    if (doc.empty()) {
                        throw Exception()
                    } else {
                        var cache = ArrayList<CartoonBean>()
                        while (doc.hasNext()) {
                            cache.add(doc.next())
                        }
                        Collections.shuffle(cache)
                        it.onNext(cache)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The fallback result is emitted without shuffling. If getSearch throws here,
                    // RxJava's create turns the exception into onError, which reaches the error
                    // consumer.
                    it.onNext(Baozimh.getSearch(key, 1))
                }
                it.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({
            // An empty result is still posted, so earlier results are replaced rather than left on
            // screen.
            if (it.isEmpty()) {
                ToastUtils.showShort("没有搜索到你想要的结果！")
            }
            list.postValue(it)
            loadingCache.postValue(false)
        }, { e -> LogUtils.d("失败"); loadingCache.postValue(false); ToastUtils.showShort("网络访问失败") }) {
            loadingCache.postValue(false)
        }
    }

}
