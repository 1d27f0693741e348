/*
 * Dagger Factory for KikCommunicator. It stores KikCommunicatorModule and Providers for
 * ICommunication, IConversation and IDeviceEvents. get() resolves the three Providers in that
 * order before calling the module's provideKikCommunicator through the static helpers. The module
 * supplies its own Context, so only the three interfaces travel through this class, and a null
 * result from the module is rejected with a NullPointerException.
 */
package com.fenterex.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IDeviceEvents;

import lynx.remix.net.communicator.KikCommunicator;

public final class KikCommunicatorModule_ProvideKikCommunicatorFactory
    implements Factory<KikCommunicator> {
  private final KikCommunicatorModule module;

  private final Provider<ICommunication> communicationProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<IDeviceEvents> eventsProvider;

  public KikCommunicatorModule_ProvideKikCommunicatorFactory(
      KikCommunicatorModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IConversation> conversationProvider,
      Provider<IDeviceEvents> eventsProvider) {
    this.module = module;
    this.communicationProvider = communicationProvider;
    this.conversationProvider = conversationProvider;
    this.eventsProvider = eventsProvider;
  }

  @Override
  public KikCommunicator get() {
    // Nothing here caches, so the single instance that @Singleton on the module method asks for
    // has to be kept by the component that uses this factory.
    return provideInstance(module, communicationProvider, conversationProvider, eventsProvider);
  }

  public static KikCommunicator provideInstance(
      KikCommunicatorModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IConversation> conversationProvider,
      Provider<IDeviceEvents> eventsProvider) {
    // The Providers are read only at this point, so the dependencies are fetched only when a
    // communicator is actually requested.
    return provideKikCommunicator(
        module, communicationProvider.get(), conversationProvider.get(), eventsProvider.get());
  }

  public static KikCommunicatorModule_ProvideKikCommunicatorFactory create(
      KikCommunicatorModule module,
      Provider<ICommunication> communicationProvider,
      Provider<IConversation> conversationProvider,
      Provider<IDeviceEvents> eventsProvider) {
    return new KikCommunicatorModule_ProvideKikCommunicatorFactory(
        module, communicationProvider, conversationProvider, eventsProvider);
  }

  public static KikCommunicator provideKikCommunicator(
      KikCommunicatorModule instance,
      ICommunication communication,
      IConversation conversation,
      IDeviceEvents deviceEvents) {
    return Preconditions.checkNotNull(
        instance.provideKikCommunicator(communication, conversation, deviceEvents),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
