/*
 * General helpers for caching, storage and views. It stores any serializable object as a file
 * named by a key in the disk cache directory and reads it back. It picks external or internal
 * cache and files directories and creates them when needed. It also reads scale and padded size
 * from views and matrices, and turns strings into zero-padded MD5 hex.
 */
package com.mh.cartoon.tools;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {
    /**
     * Returns null both when no file exists for the key and when reading or deserializing fails.
     */
    public static Object readDataCacheOfFile(Context context, String key){
        try{
            File file=new File(Util.getDiskCachePath(context),key);
            if(!file.exists()){
                return null;
            }
            return Util.readObj(file);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }
    /**
     * The key is used directly as the file name. If the object is not serializable, writeObject
     * throws, saveObj swallows the error, and an empty file is left behind.
     */
    public static void saveDataCacheOfFile(Context context, String key, Object object){
        try{
            File file=new File(Util.getDiskCachePath(context),key);
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            Util.saveObj(object,file);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static String getDiskCachePath(Context context) {
        // Uses external cache when storage is mounted or not removable and the dir is there,
        // otherwise internal cache.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            return  context.getExternalCacheDir().getPath();
        }else{
            return  context.getCacheDir().getPath();
        }
    }
    /**
     * Errors are only printed, so callers cannot tell whether the write succeeded.
     */
    public static void saveObj(Object obj, File file) {
        ObjectOutputStream oos=null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(oos!=null){
                try {
                    oos.close();
                } catch (IOException e) {

                }
            }
        }
    }
    public static Object readObj(File file) {
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new FileInputStream(file));
            return objectInputStream.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(objectInputStream!=null){
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 计算当前图片缩放倍数
     */
    public static float calculateScale(Matrix matrix) {
        // Takes the length of the transformed x axis, sqrt(scaleX² + skewY²), so rotation does not
        // change the result. For example, scale 2 rotated 90 degrees gives scaleX 0 and skewY 2,
        // and the result is 2.
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.sqrt((float) Math.pow(values[Matrix.MSCALE_X], 2) + (float) Math.pow(values[Matrix.MSKEW_Y], 2));
    }

    /**
     * The width without horizontal padding. Before layout the view width is 0, so the result can
     * be negative.
     */
    public static int getViewWidth(View view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }
    public static int getViewHeight(View view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }
    /**
     * 在下一帧动画时执行
     */
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
    /**
     * Falls back to the plain files directory, without customPath, when external storage is
     * unavailable. That fallback is not created by this method.
     */
    public static File getAppCacheDirectory(Context context, String customPath) {
        File appCacheDir = getExternalCacheDirectory(context, customPath);
        if (appCacheDir == null) {
            appCacheDir = context.getFilesDir();
        }
        return appCacheDir;
    }
    /**
     * Tries external storage first and then internal storage. Either way the directory is created
     * if it is missing.
     */
    public static File getCacheDirectory(Context context, String customPath) {
        File appCacheDir = getExternalCacheDirectory(context, customPath);
        if (appCacheDir == null) {
            appCacheDir = getInternalCacheDirectory(context, customPath);
        }
        if (appCacheDir != null && !appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        return appCacheDir;
    }
    /**
     * Returns null when external storage is not mounted.
     */
    public static File getExternalCacheDirectory(Context context, String customPath) {
        File appCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(customPath)) {
                appCacheDir = context.getExternalCacheDir();
            } else {
                // A non-empty customPath selects an external files directory of that name, not a
                // cache directory.
                appCacheDir = context.getExternalFilesDir(customPath);
            }

            if (appCacheDir == null) {
                // When the system returns no directory, the path is built by hand under the
                // external storage root.
                appCacheDir =  new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/cache" + "/"+customPath);
            }

            if (appCacheDir != null && !appCacheDir.exists()) {
                appCacheDir.mkdirs();
            }
        }
        return appCacheDir;
    }
    /**
     * An empty customPath gives the internal cache directory; any other value gives a folder of
     * that name under the files directory.
     */
    public static File getInternalCacheDirectory(Context context, String customPath) {
        File appCacheDir;
        if (TextUtils.isEmpty(customPath)) {
            appCacheDir = context.getCacheDir();
        } else {
            appCacheDir = new File(context.getFilesDir(), customPath);
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
        return appCacheDir;
    }
    /**
     * Hashes the string's bytes in the platform default charset.
     */
    public static String md5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            // BigInteger drops leading zeros, so a digest starting with byte 0x0a prints 31 hex
            // digits. The loop below pads the result back to 32.
            String md5Result = new BigInteger(1, md5.digest()).toString(16);
            int appendPrefixNum = 32 - md5Result.length();
            for (int i = 0; i < appendPrefixNum; i++) {
                md5Result = "0" + md5Result;
            }
            return md5Result;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
    }
}
