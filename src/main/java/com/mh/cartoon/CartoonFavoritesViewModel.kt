/*
 * Holds the list LiveData that the favorites screen observes and fills it from the app database.
 * Queries run on the RxJava io scheduler and deliver on the main thread. Both methods end by
 * posting a fresh read of dao.collectList, so the screen always redraws from stored data rather
 * than from edited items.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mh.cartoon.bean.CartoonBean

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class CartoonFavoritesViewModel : ViewModel() {

    val list: MutableLiveData<List<CartoonBean>> by lazy { MutableLiveData<List<CartoonBean>>() }

    fun loadeData() {
        Observable.create { emitter: ObservableEmitter<List<CartoonBean>> ->
            try {
                // If the query throws, the exception is only printed and onComplete follows
                // without onNext, so list keeps its old value; a null result goes to RxJava 2's
                // error path instead, which posts an empty list.
                emitter.onNext(CartoonApp.Instance.cartoonDB.dao.collectList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            list.postValue(it)
        }, {
            list.postValue(ArrayList())
        }, {})
    }

    fun clearData() {
        Observable.create { emitter: ObservableEmitter<List<CartoonBean>> ->
            try {
                if (list.value != null) {
                    // Checked items without history are deleted; others only lose the favorite flag
                    for (item in list.value!!) {
                        // Example: for [A checked without historyTitle, B checked with one, C
                        // unchecked], A is deleted, B gets isCollect 0 and is updated, and C is
                        // left alone.
                        if (item.isCheck && item.historyTitle == null) {
                            CartoonApp.Instance.cartoonDB.dao.deleteCartoon(item);
                        } else if (item.isCheck) {
                            item.isCollect = 0;
                            CartoonApp.Instance.cartoonDB.dao.updateCartoon(item);
                        }
                    }
                    // When list has no value nothing is emitted, so the screen is left unchanged.
                    emitter.onNext(CartoonApp.Instance.cartoonDB.dao.collectList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io() ).observeOn(AndroidSchedulers.mainThread()).subscribe({
            list.postValue(it)
        }, {
            list.postValue(ArrayList())
        }, {})
    }
}
