/*
 * Exposes the module's LinkModerationManager through the Factory interface. get goes through
 * provideInstance to the static provideLinkModerationManager, which calls the module and checks
 * the result for null. Because the module returns the instance it built in its constructor, each
 * get yields the same object.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kik.core.content.LinkModerationManager;

public final class LinkModerationManagerModule_ProvideLinkModerationManagerFactory implements Factory<LinkModerationManager> {
  private final LinkModerationManagerModule module;

  public LinkModerationManagerModule_ProvideLinkModerationManagerFactory(
      LinkModerationManagerModule module) {
    this.module = module;
  }

  @Override
  public LinkModerationManager get() {
    return provideInstance(module);
  }

  public static LinkModerationManager provideInstance(LinkModerationManagerModule module) {
    return provideLinkModerationManager(module);
  }

  public static LinkModerationManagerModule_ProvideLinkModerationManagerFactory create(
      LinkModerationManagerModule module) {
    return new LinkModerationManagerModule_ProvideLinkModerationManagerFactory(module);
  }

  public static LinkModerationManager provideLinkModerationManager(
      LinkModerationManagerModule instance) {
    // Throws NullPointerException with this message if the module returned null.
    return Preconditions.checkNotNull(
        instance.provideLinkModerationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
