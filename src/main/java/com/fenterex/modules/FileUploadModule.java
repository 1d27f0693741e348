/*
 * Binds FileUploader to an OkHttpFileUploader wrapping the injected OkHttpClient, built once per
 * component because of the singleton scope.
 */
package com.fenterex.modules;

import com.fenterex.content.OkHttpFileUploader;

import dagger.Provides;

import javax.inject.Singleton;

import kik.core.content.FileUploader;

import okhttp3.OkHttpClient;

@dagger.Module
public class FileUploadModule {

    @Provides
    @Singleton
    FileUploader provideFileUploader(OkHttpClient okHttpClient){
         return new OkHttpFileUploader(okHttpClient);
    }
}
