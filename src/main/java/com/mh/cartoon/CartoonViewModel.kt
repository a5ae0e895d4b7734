/*
 * Loads one page of cartoons for a tab on an io thread and exposes the growing list and a loading
 * flag as LiveData. Tabs whose souceType is 1 come from Baozimh.getTabList. For other tabs, page 1
 * is parsed from CartoonSource's list request and later pages come from CartoonSource.getpage;
 * both are shuffled. On the main thread, page 1 replaces the list while pages 2 and above are
 * appended to it. loadingCache also serves as a guard against overlapping page loads.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mh.cartoon.bean.CartoonBean
import com.mh.cartoon.bean.TabBean
import com.mh.cartoon.tools.Baozimh
import com.mh.cartoon.tools.CartoonIterator
import com.mh.cartoon.tools.CartoonSource

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections

class CartoonViewModel:ViewModel() {
    val list: MutableLiveData<List<CartoonBean>> by lazy {
        MutableLiveData<List<CartoonBean>>()
    }
    val loadingCache: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun loadeData(tab: TabBean, page: Int){
        // A further page is skipped while a load is pending, so a repeated scroll trigger cannot
        // append the same page twice. Page 1 is never blocked, so a refresh can start during a
        // pending load.
        if(page>1&&loadingCache.value==true){
            return
        }
        loadingCache.value=true
        var observable: Observable<List<CartoonBean>> =
            Observable.create<List<CartoonBean>> {
                try {
                    if (tab.souceType==1){
                        it.onNext(Baozimh.getTabList(tab,page))
                    }else{
                        if (page>1){
                            // getpage returns a nullable list, so the shuffle runs only when it is
                            // not null.
                            var cache = CartoonSource.getpage(tab,page)
                            if(cache!=null) Collections.shuffle(cache)
                            it.onNext(cache)
                        }else{
                            var cartoons: ArrayList<CartoonBean>

                            var request = CartoonSource.getListRequest(tab)
                            var body = CartoonSource.getResponseBody(CartoonApp.getHttpClient(), request)!!
                            var doc: CartoonIterator = CartoonSource.getListIterator(body,page)
                            // An empty first page throws into the catch block, which hands it to the
                            // error consumer. Nothing is emitted, so the list keeps its old value.
                            if (doc.empty()) throw Exception()
                            cartoons = ArrayList<CartoonBean>()
                            while (doc.hasNext()) {
                                cartoons.add(doc.next())
                            }

                            Collections.shuffle(cartoons)
                            it.onNext(cartoons)
                        }
                    }
                } catch (e: Exception) { e.printStackTrace(); it.onError(e) }
                it.onComplete()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        observable.subscribe({
            // Appending mutates the current value in place and then posts the same reference. For
            // example, 20 items from page 1 plus 20 from page 2 leave one 40-item list. The cast
            // relies on the stored list being mutable.
            if(page>=2&&list.value!=null){
                (list.value as MutableList<CartoonBean>).addAll(it)
                list.postValue(list.value)
            }else{
                list.postValue(it)
            }
            loadingCache.postValue(false)

        }, { e -> LogUtils.d("失败"); loadingCache.postValue(false); ToastUtils.showShort("网络访问失败") }) {
            loadingCache.postValue(false)
        }
    }
}
