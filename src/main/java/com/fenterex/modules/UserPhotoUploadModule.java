/*
 * Builds the user photo uploader from a file uploader, storage and URL constants and includes the
 * file-upload module; the binding is unscoped, so each injection gets a new uploader.
 */
package com.fenterex.modules;

import dagger.Provides;

import kik.core.content.FileUploader;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

import lynx.remix.KikUserPhotoUploader;
import lynx.remix.interfaces.UserPhotoUploader;

@dagger.Module(includes = {FileUploadModule.class})
public class UserPhotoUploadModule {

    @Provides
    UserPhotoUploader provideUserPhotoUploader(FileUploader fileUploader, IStorage storage, IUrlConstants urlConstants) {
        return new KikUserPhotoUploader(fileUploader, storage, urlConstants);
    }
}
