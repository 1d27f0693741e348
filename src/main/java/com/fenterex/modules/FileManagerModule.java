/*
 * Exposes the FileUploadManager returned by FileUploadManager.inst() to injection, without a scope
 * annotation.
 */
package com.fenterex.modules;

import dagger.Provides;

import lynx.remix.net.http.FileUploadManager;

@dagger.Module
public class FileManagerModule {

    @Provides
    FileUploadManager provideFileUploadManager() {
        return FileUploadManager.inst();
    }
}
