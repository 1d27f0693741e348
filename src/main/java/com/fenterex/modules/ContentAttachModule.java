/*
 * Provides the attachment manager. The eight injected collaborators and the PlatformHelper.inst()
 * value are wrapped in a ContentAttachmentUploader, and that uploader is the only constructor
 * argument of AttachmentManager. The image loader must be the one bound under the name
 * ContentImageLoader, not an unnamed KikVolleyImageLoader. The module pulls four other modules
 * into any graph that installs it.
 */
package com.fenterex.modules;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.content.ContentAttachmentUploader;
import com.zenlafen.remix.Mixpanel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import kik.core.CoreModule;
import kik.core.content.AttachmentManager;
import kik.core.content.IAttachmentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

import lynx.remix.internal.platform.PlatformHelper;
import lynx.remix.net.http.FileUploadManager;

@Module(
        includes = {
                MixpanelModule.class,
                CoreModule.class,
                ImageLoaderModule.class,
                FileManagerModule.class
        }
)
public class ContentAttachModule
{
    @Provides
    @Singleton
    IAttachmentManager provideContentAttachManager(FileUploadManager fileUploadManager,
            @Named("ContentImageLoader") KikVolleyImageLoader contentImageLoader, Mixpanel mixpanel, IUrlConstants urlConstants,
                                                IImageManager imageManager, IStorage storage,
                                                IConversation conversation, ISHA1Provider sha1Provider)
    {
        // PlatformHelper.inst() is read each time this method runs rather than injected, so it is
        // not part of the method's declared dependencies.
        return new AttachmentManager(new ContentAttachmentUploader(PlatformHelper.inst(), fileUploadManager, contentImageLoader, mixpanel,
                urlConstants, imageManager, storage, conversation, sha1Provider));
    }
}
