/*
 * Binds the deprecated suggested response presenter interface to SuggestedResponsePresenterImpl,
 * the same class that SuggestedResponseModule shares per module instance. Here each call builds a
 * fresh presenter and attaches no view.
 */
package com.fenterex.modules.presenters;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.modules.MixpanelModule;
import com.zenlafen.remix.Mixpanel;

import dagger.Provides;

import javax.inject.Named;

import kik.core.CoreModule;
import kik.core.interfaces.IProfile;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.presentation.DeprecatedSuggestedResponsePresenter;
import lynx.remix.chat.presentation.SuggestedResponsePresenterImpl;

/**
 * The module holds no state, so Dagger can create it with the no-argument constructor.
 */
@dagger.Module(includes = {MixpanelModule.class, CoreModule.class})
public class DeprecatedSuggestedResponseModule {

    public DeprecatedSuggestedResponseModule() {
    }

    @Provides
    DeprecatedSuggestedResponsePresenter provideSuggestedResponsePresenter(Mixpanel mixpanel, IProfile profile,
                                                                                     @Named("ContentImageLoader") KikVolleyImageLoader imageLoader,
                                                                                     IOneTimeUseRecordManager recordManager) {
        return new SuggestedResponsePresenterImpl(mixpanel, profile, imageLoader, recordManager);
    }

}
