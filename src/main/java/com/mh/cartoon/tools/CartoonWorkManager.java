/*
 * Caches chosen chapters of one comic for offline reading. addWorker checks its input and then
 * starts an RxJava job on the io scheduler. The job resolves each chapter's image list, writes
 * every image into a per-comic directory, saves images, chapters and a CartoonLocal summary
 * through the app database, and reports the count on the main thread. Afterwards it checks
 * WorkManager for running work tagged with the comic's cid and, if none is running, enqueues a
 * unique DownloadWork named by that cid.
 */
package com.mh.cartoon.tools;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.mh.cartoon.CartoonApp;
import com.mh.cartoon.bean.CartoonBean;
import com.mh.cartoon.bean.CartoonLocal;
import com.mh.cartoon.bean.ChapterBean;
import com.mh.cartoon.bean.ContentImg;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Request;

public class CartoonWorkManager {
    /**
     * A busy flag shared by all calls. It is set when a download starts and cleared by the
     * success, error and completion callbacks.
     */
    private static boolean isLoading=false;
    //开始下载任务  下载多个章节，图片直接保存到以漫画命名的缓存目录下
    public static void addWorker( final List<ChapterBean> chapterBeans, final CartoonBean cartoon){
        if(chapterBeans==null || chapterBeans.size()==0){
            ToastUtils.showShort("请选择需要下载的章节");
            return;
        }
        if(cartoon==null || cartoon.getCid()==null){
            ToastUtils.showShort("下载异常");
            return;
        }
        // This check only shows a toast. The flag is set and the new download starts either way.
        if(isLoading){
            ToastUtils.showShort("队列中已有新任务正在下载,请稍候..");
        }
        isLoading=true;
        // The directory name uses the URL-decoded cid, while the database rows and the WorkManager
        // tag use the raw cid.
        String commicCid = EncodeUtils.urlDecode(cartoon.getCid());//如果是url uri型使用这种解决乱码问题
        // getAppCacheDirectory returns the plain files directory, without the cid subfolder, when
        // external storage is not mounted.
        File fileDir = Util.getAppCacheDirectory(CartoonApp.Instance,commicCid);
        LogUtils.d("路径名称"+fileDir.getAbsolutePath());
        //本地记录需要添加多张图片,所以直接用rx来解决异步
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int count=0;
                for (ChapterBean chater : chapterBeans) {
                    List<ContentImg> images=new ArrayList<>();
                    // Chapters that Baozimh recognises by cid are parsed by Baozimh. All others
                    // are fetched as HTML through CartoonReaderSource and parsed from it.
                    if(Baozimh.isCurrent(chater.getCid())){
                        images=Baozimh.parseImages(chater);
                    }else{
                        Request imageRequest=CartoonReaderSource.getImagesRequest(chater.getPath());
                        String imagesHtml=CartoonSource.getResponseBody(CartoonApp.getHttpClient(),imageRequest);
                        images = CartoonReaderSource.parseImages(imagesHtml,chater);
                    }
                    // A failure on one image ends the loop for the rest of this chapter. The
                    // chapter and its images are still saved below, and the unsaved images keep no
                    // local path.
                    try {
                        for (ContentImg image : images) {
                        // Files are named by the MD5 of the image URL, so the same URL always maps
                        // to the same file and is overwritten on a repeat download.
                        String fileName=Util.md5(image.getUrl())+".jpg";
                        File file=new File(fileDir,fileName);
                        LogUtils.d("下载路径"+file.getAbsolutePath());
                        Request request=new Request.Builder().url(image.getUrl()).build();
                        InputStream stream= DownloadUtil.getResponseBody(CartoonApp.getHttpClient(),request);
                        // A null stream means a non-2xx response or a request error. The image is
                        // then skipped and its local path is left unset.
                        if(stream!=null){
                            DownloadUtil.writeFile(stream,file);
                            image.setLocalPath(file.getAbsolutePath());
                        }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Images are stored before their chapter, and each chapter is stored only
                    // after its own images.
                    ContentImg [] imgs=new ContentImg[images.size()];
                    images.toArray(imgs);
                    CartoonApp.Instance.cartoonDB.getDao().insertImgs(imgs);
                    CartoonApp.Instance.cartoonDB.getDao().insertChater(chater);
                    count++;
                }
                // The chapter total stored on CartoonLocal is read back from the database for this
                // cid instead of being taken from count.
                int chaters=CartoonApp.Instance.cartoonDB.getDao().getChaterCount(cartoon.getCid());
                CartoonLocal current=new CartoonLocal(cartoon.getCid(),cartoon.getTitle(),cartoon.getCover(),cartoon.getIntro());
                current.setCount(chaters);
                CartoonApp.Instance.cartoonDB.getDao().insertCartoonLocal(current);
                // Emits exactly once, after all chapters, with the number handled in this run.
                emitter.onNext(count);
                emitter.onComplete();
            }
        });
        // The success toast is shown on the main thread. All three callbacks clear isLoading, so
        // the flag is reset whether the job completes or fails.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                isLoading=false;
                ToastUtils.showShort(cartoon.getTitle()+"成功缓存"+count+"个章节");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                isLoading=false;
                LogUtils.d("缓存出错"+throwable);
                ToastUtils.showShort(cartoon.getTitle()+"缓存出错");

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                isLoading=false;
            }
        });
        // get() blocks the calling thread until the query finishes. The Rx job above is already
        // subscribed by then, so this check only decides whether a WorkManager request is
        // enqueued.
        ListenableFuture<List<WorkInfo>> infos=WorkManager.getInstance(CartoonApp.Instance).getWorkInfosByTag(cartoon.getCid());
        if(infos!=null){
            try {
                if(infos.get()!=null && infos.get().size()>0){
                    for (WorkInfo info : infos.get()){
                        if(info.getState()== WorkInfo.State.RUNNING){
                            ToastUtils.showShort("有任务正在执行");
                            return;
                        }
                    }
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Data.Builder builder=new Data.Builder();
        // The request is tagged with the cid, which the query above searches by, and carries empty
        // input data.
        OneTimeWorkRequest workRequest=new OneTimeWorkRequest.Builder(DownloadWork.class)
                .addTag(cartoon.getCid())
                .setInputData(builder.build())
                .build();
        // With KEEP, if unique work with this cid name is already pending or running, the new
        // request is dropped.
        WorkManager.getInstance(CartoonApp.Instance).enqueueUniqueWork(cartoon.getCid(), ExistingWorkPolicy.KEEP,workRequest);

    }

    public static boolean isStartWork(String workId){

        return  false;
    }
}
