package com.selrenix.ecosystem.splash.view;

/**
 * The wallet's welcome screen, as its presenter drives it.
 */
public interface SplashView {
    void openMarketplace();

    void goBack();

    void showLoading();

    void hideLoading();

    void showMessage(String message);
}
