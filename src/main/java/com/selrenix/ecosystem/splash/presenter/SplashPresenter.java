package com.selrenix.ecosystem.splash.presenter;

import com.selrenix.ecosystem.splash.view.SplashView;

/**
 * Drives the wallet's welcome screen: "get started" opens the marketplace once the wallet's account
 * is ready.
 */
public interface SplashPresenter {
    void onAttach(SplashView view);

    void onDetach();

    void backButtonClicked();

    void getStartedClicked();

    /** The button has finished turning into the loading indicator. */
    void onButtonTransitionEnd();
}
