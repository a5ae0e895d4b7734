package com.mh.cartoon;

import android.app.Application;

import androidx.room.Room;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.mh.cartoon.bean.CartoonDB;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Holds what the screens share: the CartoonDB (the screens call its DAO on the main thread, so that is allowed),
 * the OkHttpClient, and the bundled pages in assets. Fresco (pooling Java memory, which needs no native library),
 * the blankj utils and WorkManager are started here (WorkManager as its own start-up provider would: a second start
 * is a no-op).
 */
public class CartoonApp extends Application {
    /**
     * The setting that sends every site request to the stand-in on this machine (for example
     * -Dcartoon.sites=http://127.0.0.1:8089), path and query kept. Unset, the sites are used as written.
     */
    public static final String SITES_PROPERTY = "cartoon.sites";

    public static CartoonApp Instance;
    public static OkHttpClient httpClient;
    public CartoonDB cartoonDB;

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        Utils.init(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build());
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer.class);
        cartoonDB = Room.databaseBuilder(this, CartoonDB.class, "cartoon.db")
                .allowMainThreadQueries()
                .build();
        getHttpClient();
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String sites = System.getProperty(SITES_PROPERTY);
                        if (sites != null && !sites.isEmpty()) {
                            HttpUrl site = HttpUrl.get(sites);
                            request = request.newBuilder().url(request.url().newBuilder()
                                    .scheme(site.scheme()).host(site.host()).port(site.port()).build()).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return httpClient;
    }

    /**
     * The text of a bundled page in assets, or null when it can't be read.
     */
    public static String getJson(String name) {
        try (InputStream in = Instance.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];
            int len;
            while ((len = in.read(buff)) != -1) {
                out.write(buff, 0, len);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
