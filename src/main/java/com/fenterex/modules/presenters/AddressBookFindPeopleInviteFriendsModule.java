/*
 * Binds three presenter interfaces for address-book matching and invite search to concrete
 * implementations so Dagger can inject them. Only the matches bar presenter takes dependencies,
 * and Dagger resolves those from the included modules or from elsewhere in the component. Each
 * provide method builds a new object on every call, because nothing is cached here.
 */
package com.fenterex.modules.presenters;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.modules.ImageLoaderModule;
import com.fenterex.modules.MixpanelModule;
import com.zenlafen.remix.Mixpanel;

import dagger.Provides;

import javax.inject.Named;

import kik.core.CoreModule;
import kik.core.interfaces.IProfile;

import lynx.remix.chat.presentation.AddressBookMatchingMatchesBarPresenter;
import lynx.remix.chat.presentation.AddressBookMatchingMatchesBarPresenterImpl;
import lynx.remix.chat.presentation.AddressBookMatchingOptInPresenter;
import lynx.remix.chat.presentation.AddressBookMatchingOptInPresenterImpl;
import lynx.remix.chat.presentation.InviteFriendsSearchPresenter;
import lynx.remix.chat.presentation.InviteFriendsSearchPresenterImpl;

/**
 * Including these modules adds their bindings to any component that installs this one.
 */
@dagger.Module(includes = {
        MixpanelModule.class,
        ImageLoaderModule.class,
        CoreModule.class
})
public class AddressBookFindPeopleInviteFriendsModule {

    public AddressBookFindPeopleInviteFriendsModule () {
    }

    @Provides
    AddressBookMatchingMatchesBarPresenter provideABMMatchesBarPresenter(@Named("ContactImageLoader") KikVolleyImageLoader imageLoader, IProfile profile, Mixpanel mixpanel) {
        return new AddressBookMatchingMatchesBarPresenterImpl(imageLoader, profile, mixpanel);
    }

    @Provides
    AddressBookMatchingOptInPresenter provideABMOptInPresenter() {
        return new AddressBookMatchingOptInPresenterImpl();
    }

    @Provides
    InviteFriendsSearchPresenter provideABMInviteFriendsSearchPresenter() {
        return new InviteFriendsSearchPresenterImpl();
    }
}
