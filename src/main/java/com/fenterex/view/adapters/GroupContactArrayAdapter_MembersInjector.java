package com.fenterex.view.adapters;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;

/**
 * Fills the three injected fields of a GroupContactArrayAdapter from Dagger providers.
 * injectMembers takes one value from each provider on every call, in the order analytics, profile,
 * client storage. It assigns each value through the static helpers, which can also set a single
 * field on its own.
 */
public final class GroupContactArrayAdapter_MembersInjector implements MembersInjector<GroupContactArrayAdapter> {
  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IProfile> profileProvider;

  private final Provider<IClientStorage> clientStorageProvider;

  public GroupContactArrayAdapter_MembersInjector(
      Provider<Mixpanel> mixpanelProvider,
      Provider<IProfile> profileProvider,
      Provider<IClientStorage> clientStorageProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.profileProvider = profileProvider;
    this.clientStorageProvider = clientStorageProvider;
  }

  public static MembersInjector<GroupContactArrayAdapter> create(
      Provider<Mixpanel> mixpanelProvider,
      Provider<IProfile> profileProvider,
      Provider<IClientStorage> clientStorageProvider) {
    return new GroupContactArrayAdapter_MembersInjector(mixpanelProvider, profileProvider, clientStorageProvider);
  }

  @Override
  public void injectMembers(GroupContactArrayAdapter instance) {
    // The providers are asked on every injectMembers call, so whether instances are shared is up
    // to the providers.
    inject_mixpanel(instance, mixpanelProvider.get());
    inject_profile(instance, profileProvider.get());
    inject_clientStorage(instance, clientStorageProvider.get());
  }

  /**
   * This writes the protected field directly, so this class must stay in the adapter's package.
   */
  public static void inject_mixpanel(GroupContactArrayAdapter instance, Mixpanel mixpanel) {
    instance._mixpanel = mixpanel;
  }

  public static void inject_profile(GroupContactArrayAdapter instance, IProfile profile) {
    instance._profile = profile;
  }

  public static void inject_clientStorage(GroupContactArrayAdapter instance, IClientStorage clientStorage) {
    instance._clientStorage = clientStorage;
  }
}
