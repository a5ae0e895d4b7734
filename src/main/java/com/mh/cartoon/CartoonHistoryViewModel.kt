/*
 * Loads the reading-history list of CartoonBean records from the app database on an IO thread and
 * publishes it through the list LiveData on the main thread. clearData works only on entries
 * already held in list, so with nothing loaded it emits no value; otherwise both methods end by
 * reading the history list from the DAO again.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mh.cartoon.bean.CartoonBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartoonHistoryViewModel : ViewModel() {
    val list by lazy { MutableLiveData<MutableList<CartoonBean>>() }
    fun loadeData() {
        Observable.create<MutableList<CartoonBean>> {
            // A DAO exception is caught here, so the stream completes without a value and list
            // keeps its previous contents instead of reaching the empty-list error branch.
            try {
                it.onNext(CartoonApp.Instance.cartoonDB.dao.getHistortList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list.postValue(it)
            }, {
                list.postValue(ArrayList<CartoonBean>())
            }, {
            })

    }

    fun clearData() {
        Observable.create<MutableList<CartoonBean>> {
            try {
                if (list.value != null) {
                    // Checked entries that are not collected are deleted; collected ones only lose their history
                    list.value!!.forEach { bean ->
                        if (bean.isCheck && bean.isCollect == 0) {
                            CartoonApp.Instance.cartoonDB.dao.deleteCartoon(bean)
                        } else if (bean.isCheck) {
                            bean.historyTitle = null
                            CartoonApp.Instance.cartoonDB.dao.updateCartoon(bean)
                        }
                    }
                    // Reloads from the DAO so list shows the database after the deletes and
                    // updates above, not the edited in-memory copy.
                    it.onNext(CartoonApp.Instance.cartoonDB.dao.getHistortList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list.postValue(it)
            }, {
                list.postValue(ArrayList<CartoonBean>())
            }, {
            })
    }
}
