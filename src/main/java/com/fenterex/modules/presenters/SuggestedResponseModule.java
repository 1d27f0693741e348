/*
 * Provides one SuggestedResponsePresenter per module instance. It is built lazily on the first
 * request and attached to the host view passed to the constructor. Later requests reuse it, so the
 * Mixpanel, profile, image loader and record manager given on those calls are ignored.
 */
package com.fenterex.modules.presenters;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.remix.Mixpanel;

import dagger.Provides;

import javax.inject.Named;

import kik.core.interfaces.IProfile;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.presentation.SuggestedResponsePresenter;
import lynx.remix.chat.presentation.SuggestedResponsePresenterImpl;
import lynx.remix.chat.view.text.SuggestedResponseHostView;

@dagger.Module
public class SuggestedResponseModule {

    /**
     * The field belongs to this module instance, so its presenter is shared only across this
     * module's provide calls.
     */
    private SuggestedResponsePresenterImpl sharedPresenter;
    /**
     * Read only when the presenter is first created, so that the presenter can be attached to it.
     */
    private SuggestedResponseHostView hostView;

    public SuggestedResponseModule(SuggestedResponseHostView hostView) {
        sharedPresenter = null;
        this.hostView = hostView;
    }

    @Provides
    SuggestedResponsePresenter provideSuggestedResponsePresenter(Mixpanel mixpanel, IProfile profile,
                                                                       @Named("ContentImageLoader") KikVolleyImageLoader imageLoader,
                                                                       IOneTimeUseRecordManager recordManager) {

        if (sharedPresenter == null) {
            sharedPresenter = new SuggestedResponsePresenterImpl(
                mixpanel, profile, imageLoader, recordManager
            );
            // attachView runs once, inside the null check, so a reused presenter is not attached
            // again.
            sharedPresenter.attachView(hostView);
        }

        return sharedPresenter;
    }

}
