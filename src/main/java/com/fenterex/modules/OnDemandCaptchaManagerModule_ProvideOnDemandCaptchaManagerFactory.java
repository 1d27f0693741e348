/*
 * Adapts OnDemandCaptchaManagerModule's provider method to Dagger's Factory interface. The factory
 * stores the module and providers for communication, conversation, storage and device events.
 * get() forwards them to provideInstance, which resolves each provider and calls the static
 * provideOnDemandCaptchaManager, where the module builds the manager and a null result is
 * rejected. The application the manager also needs comes from the module itself, so there is no
 * provider for it here.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;
import kik.core.interfaces.IStorage;

import lynx.remix.challenge.OnDemandCaptchaManager;

public final class OnDemandCaptchaManagerModule_ProvideOnDemandCaptchaManagerFactory implements Factory<OnDemandCaptchaManager> {
  private final OnDemandCaptchaManagerModule module;

  private final Provider<ICommunication> communication;

  private final Provider<IConversation> conversation;

  private final Provider<IStorage> storage;

  /**
   * Supplies the value for the module method's deviceEvents parameter.
   */
  private final Provider<IDeviceEvents> events;

  public OnDemandCaptchaManagerModule_ProvideOnDemandCaptchaManagerFactory(
      OnDemandCaptchaManagerModule module,
      Provider<ICommunication> communication,
      Provider<IConversation> conversation,
      Provider<IStorage> storage,
      Provider<IDeviceEvents> events) {
    this.module = module;
    this.communication = communication;
    this.conversation = conversation;
    this.storage = storage;
    this.events = events;
  }

  @Override
  public OnDemandCaptchaManager get() {
    return provideInstance(module, communication, conversation, storage, events);
  }

  public static OnDemandCaptchaManager provideInstance(OnDemandCaptchaManagerModule module,
      Provider<ICommunication> communication,
      Provider<IConversation> conversation,
      Provider<IStorage> storage,
      Provider<IDeviceEvents> events) {
    // The providers are resolved on every call in parameter order, so each new manager gets
    // whatever they return at that moment.
    return provideOnDemandCaptchaManager(module, communication.get(), conversation.get(), storage.get(), events.get());
  }

  public static OnDemandCaptchaManagerModule_ProvideOnDemandCaptchaManagerFactory create(OnDemandCaptchaManagerModule module,
      Provider<ICommunication> communication,
      Provider<IConversation> conversation,
      Provider<IStorage> storage,
      Provider<IDeviceEvents> events) {
    return new OnDemandCaptchaManagerModule_ProvideOnDemandCaptchaManagerFactory(module, communication, conversation, storage, events);
  }

  /** Proxies {@link OnDemandCaptchaManagerModule#provideOnDemandCaptchaManager(ICommunication, IConversation, IStorage, IDeviceEvents)}. */
  public static OnDemandCaptchaManager provideOnDemandCaptchaManager(
      OnDemandCaptchaManagerModule instance,
      ICommunication communication,
      IConversation conversation,
      IStorage storage,
      IDeviceEvents deviceEvents) {
    // Throws a NullPointerException with this message on a null result. The module method ends in
    // a new expression, so as written it returns non-null.
    return Preconditions.checkNotNull(
        instance.provideOnDemandCaptchaManager(communication, conversation, storage, deviceEvents),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
