/*
 * Glide app module that makes Glide fetch GlideUrl images through an OkHttp client with a disk
 * cache, replacing Glide's default URL loader for that model.
 */
package com.fenterex.modules;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;

import lynx.remix.util.DeviceUtils;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KikGlideModule extends AppGlideModule {

  private static final Logger logger = LoggerFactory.getLogger("KikGlideModule");


  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
      OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
      // Header logging is added only when DeviceUtils reports debug enabled. It is added as a
      // network interceptor, so it sees the headers actually sent and received, and they are
      // forwarded to the SLF4J logger at info level.
      if (DeviceUtils.isDebugEnabled()) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(logger::info);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        httpClient.addNetworkInterceptor(httpLoggingInterceptor);
      }
      File cacheDir = new File(context.getCacheDir(), "glide_cache");
      // 104857600 bytes is 100 MiB (100 × 1024 × 1024), the size limit for OkHttp's HTTP cache in
      // the glide_cache folder of the app cache directory.
      httpClient.cache(new Cache(cacheDir, 104857600L));
      registry.replace(GlideUrl.class, InputStream.class,
          new OkHttpUrlLoader.Factory(httpClient.build()));
  }
}
