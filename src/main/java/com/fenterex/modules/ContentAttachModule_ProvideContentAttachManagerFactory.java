/*
 * Supplies IAttachmentManager by holding one Provider for each argument of
 * ContentAttachModule.provideContentAttachManager and resolving all of them on each get(). The
 * calls run from get() to provideInstance, which calls the eight providers, then to the static
 * provideContentAttachManager. That method invokes the module method and throws a
 * NullPointerException with the message shown if it returns null. create and the constructor build
 * the same factory, and neither touches a provider, so nothing is resolved until get() is called.
 */
package com.fenterex.modules;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.content.IAttachmentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.ISHA1Provider;
import kik.core.interfaces.IStorage;
import kik.core.net.IUrlConstants;

import lynx.remix.net.http.FileUploadManager;

public final class ContentAttachModule_ProvideContentAttachManagerFactory implements Factory<IAttachmentManager> {
  private final ContentAttachModule module;

  private final Provider<FileUploadManager> fileUploadManagerProvider;

  /**
   * Feeds the contentImageLoader parameter. The field name drops the ContentImageLoader qualifier,
   * so which loader binding it carries depends only on what the caller passes in.
   */
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IUrlConstants> urlConstantsProvider;

  private final Provider<IImageManager> imageManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<ISHA1Provider> sha1ProviderProvider;

  /**
   * Only stores references. Each Provider here has a distinct type parameter, so passing the
   * arguments in the wrong order fails to compile instead of silently swapping two dependencies.
   */
  public ContentAttachModule_ProvideContentAttachManagerFactory(ContentAttachModule module, Provider<FileUploadManager> fileUploadManagerProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<IImageManager> imageManagerProvider, Provider<IStorage> storageProvider, Provider<IConversation> conversationProvider, Provider<ISHA1Provider> sha1ProviderProvider) {  
    this.module = module;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.urlConstantsProvider = urlConstantsProvider;
    this.imageManagerProvider = imageManagerProvider;
    this.storageProvider = storageProvider;
    this.conversationProvider = conversationProvider;
    this.sha1ProviderProvider = sha1ProviderProvider;
  }

  @Override 
  public IAttachmentManager get() {  
    return provideInstance(module, fileUploadManagerProvider, imageLoaderProvider, mixpanelProvider, urlConstantsProvider, imageManagerProvider, storageProvider, conversationProvider, sha1ProviderProvider);
  }

  public static IAttachmentManager provideInstance(ContentAttachModule module, Provider<FileUploadManager> fileUploadManagerProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<IImageManager> imageManagerProvider, Provider<IStorage> storageProvider, Provider<IConversation> conversationProvider, Provider<ISHA1Provider> sha1ProviderProvider) {
    // Java evaluates arguments left to right, so the providers are called in parameter order, from
    // the file upload manager to the SHA-1 provider. Each is called once per get(), and if one
    // throws, the later ones are never asked.
    return provideContentAttachManager(module, fileUploadManagerProvider.get(), imageLoaderProvider.get(), mixpanelProvider.get(), urlConstantsProvider.get(), imageManagerProvider.get(), storageProvider.get(), conversationProvider.get(), sha1ProviderProvider.get());
  }

  public static ContentAttachModule_ProvideContentAttachManagerFactory create(ContentAttachModule module, Provider<FileUploadManager> fileUploadManagerProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<IUrlConstants> urlConstantsProvider, Provider<IImageManager> imageManagerProvider, Provider<IStorage> storageProvider, Provider<IConversation> conversationProvider, Provider<ISHA1Provider> sha1ProviderProvider) {  
    return new ContentAttachModule_ProvideContentAttachManagerFactory(module, fileUploadManagerProvider, imageLoaderProvider, mixpanelProvider, urlConstantsProvider, imageManagerProvider, storageProvider, conversationProvider, sha1ProviderProvider);
  }

  public static IAttachmentManager provideContentAttachManager(ContentAttachModule instance, FileUploadManager fileUploadManager, KikVolleyImageLoader contentImageLoader, Mixpanel mixpanel, IUrlConstants urlConstants, IImageManager imageManager, IStorage storage, IConversation conversation, ISHA1Provider sha1Provider) {  
    return Preconditions.checkNotNull(instance.provideContentAttachManager(fileUploadManager, contentImageLoader, mixpanel, urlConstants, imageManager, storage, conversation, sha1Provider), "Cannot return null from a non-@Nullable @Provides method");  
  }
}
