/*
 * A WorkManager worker that reads no input and returns success at once. CartoonWorkManager
 * enqueues it once per comic, tagged with the comic's cid.
 */
package com.mh.cartoon.tools;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class DownloadWork extends Worker {

    public DownloadWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
