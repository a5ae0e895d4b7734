/*
 * Streams an HTTP response body into a local file. getResponseBody hands back the open body
 * stream, and writeFile copies it to disk and closes it.
 */
package com.mh.cartoon.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    public static File writeFile(InputStream inputStream, File file){
    // Any existing file is deleted first, so a failed copy leaves either a partial file or none.
    // In that case null is returned instead of the file.
    if(file.exists()){
        file.delete();
    }
    FileOutputStream fos=null;
    try {
        fos =new FileOutputStream(file);
        byte[] buff=new byte[1024];
        int len = 0;
        while((len = inputStream.read(buff))!=-1){
            fos.write(buff,0,len);
        }
    }catch (Exception e){
        e.printStackTrace();
        return null;
    }finally {
        try {
            inputStream.close();
            fos.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    return  file;
}
    public static InputStream getResponseBody(OkHttpClient client, Request request){
        Response response=null;
        try {
            response=  client.newCall(request).execute();
            if(response.isSuccessful()){
              // On success the response is left open, so the caller owns the stream and must close
              // it; writeFile does this. A non-2xx status closes the response and returns null.
              return  response.body().byteStream();
            }else{
                response.close();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
