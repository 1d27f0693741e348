/*
 * Fills the injected fields of a ContactsCursorAdapter through Dagger's MembersInjector interface.
 * It keeps one Provider each for the Mixpanel object, the profile and client storage.
 * injectMembers asks every provider for a value and writes it through the matching static inject_
 * helper. Those helpers assign the adapter's fields directly, so those fields must be visible
 * within this package.
 */
package com.fenterex.view.adapters;

import com.fenterex.storage.IClientStorage;
import com.zenlafen.remix.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.IProfile;

public final class ContactsCursorAdapter_MembersInjector implements MembersInjector<ContactsCursorAdapter> {
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IProfile> profileProvider;
    private final Provider<IClientStorage> clientStorageProvider;

    public ContactsCursorAdapter_MembersInjector(Provider<Mixpanel> mixpanelProvider,
            Provider<IProfile> profileProvider, Provider<IClientStorage> clientStorageProvider) {
        this.mixpanelProvider = mixpanelProvider;
        this.profileProvider = profileProvider;
        this.clientStorageProvider = clientStorageProvider;
    }

    /**
     * Static factory that only wraps the three providers. It takes them in the same order as the
     * constructor.
     */
    public static MembersInjector<ContactsCursorAdapter> create(Provider<Mixpanel> mixpanelProvider,
            Provider<IProfile> profileProvider, Provider<IClientStorage> clientStorageProvider) {
        return new ContactsCursorAdapter_MembersInjector(mixpanelProvider, profileProvider, clientStorageProvider);
    }

    /**
     * Calls get on each provider at injection time, in the order Mixpanel, profile, client
     * storage. Each injection therefore takes whatever the provider returns at that moment.
     */
    @Override
    public void injectMembers(ContactsCursorAdapter instance) {
        inject_mixpanel(instance, mixpanelProvider.get());
        inject_profile(instance, profileProvider.get());
        inject_clientStorage(instance, clientStorageProvider.get());
    }

    /**
     * Each helper is public and static, so it can set one field on any instance without going
     * through the providers.
     */
    public static void inject_mixpanel(ContactsCursorAdapter instance, Mixpanel _mixpanel) { instance._mixpanel = _mixpanel; }
    public static void inject_profile(ContactsCursorAdapter instance, IProfile _profile) { instance._profile = _profile; }
    public static void inject_clientStorage(ContactsCursorAdapter instance, IClientStorage _clientStorage) { instance._clientStorage = _clientStorage; }
}
