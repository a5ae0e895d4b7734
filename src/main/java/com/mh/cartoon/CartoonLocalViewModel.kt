/*
 * Loads saved CartoonLocal rows from the app database on an IO thread and publishes them to list
 * on the main thread. clearData deletes every row in the current list value whose isCheck flag is
 * set, then reloads and republishes what remains. In both methods a DAO exception is printed and
 * the stream completes without a value, so list keeps its previous contents.
 */
package com.mh.cartoon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mh.cartoon.bean.CartoonLocal
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartoonLocalViewModel : ViewModel(){
    /**
     * Observed by the UI; created on first access, so it holds no value until a load posts one.
     */
    val list: MutableLiveData<List<CartoonLocal>> by lazy {
        MutableLiveData<List<CartoonLocal>>()
    }

    fun loadeData(){
        var dataSource = Observable.create(ObservableOnSubscribe<List<CartoonLocal>> { emitter ->
            try {
                emitter.onNext(CartoonApp.Instance.cartoonDB.dao.localList)
            }catch (e:Exception){
                e.printStackTrace()
            }
            emitter.onComplete()
        })
        var observable  : Observable<List<CartoonLocal>> = dataSource.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
        observable.subscribe({
            list.postValue(it)
        },{
            list.postValue(ArrayList<CartoonLocal>())
        },{

        })
    }

    /**
     * Works from list.value, so the rows to delete are those checked in the list last published by
     * loadeData or clearData.
     */
    fun clearData(){
        var dataSource = Observable.create(ObservableOnSubscribe<List<CartoonLocal>> { emitter ->
            try {
                // With no published list, nothing is deleted and nothing is emitted.
                if (list.value!=null){
                    val it = list.value!!
                    for (bean in it){
                        if (bean.isCheck){
                            CartoonApp.Instance.cartoonDB.dao.delCartoonLocal(bean)
                        }
                    }
                    emitter.onNext(CartoonApp.Instance.cartoonDB.dao.localList)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            emitter.onComplete()
        })
        var observable  : Observable<List<CartoonLocal>> = dataSource.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
        observable.subscribe({
            list.postValue(it)
        },{
            list.postValue(ArrayList<CartoonLocal>())
        },{

        })
    }
}
