/*
 * Binds FileDownloader to an OkHttpFileDownloader built from the injected OkHttpClient and
 * IStorage.
 */
package com.fenterex.modules;

import com.fenterex.content.OkHttpFileDownloader;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.content.FileDownloader;
import kik.core.interfaces.IStorage;

import okhttp3.OkHttpClient;

@dagger.Module
public class FileDownloadModule {

    /**
     * Singleton scope: the component builds one downloader and reuses it.
     */
    @Provides
    @Singleton
    FileDownloader providesFileDownloader(OkHttpClient okHttpClient, IStorage storage){
        return new OkHttpFileDownloader(okHttpClient, storage);
    }
}
