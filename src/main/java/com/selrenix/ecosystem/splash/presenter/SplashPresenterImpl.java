/*
 * Carries the welcome screen from a "get started" tap to the marketplace in two steps.
 * getStartedClicked starts the view's loading animation. onButtonTransitionEnd, called once that
 * animation ends, checks the account and either opens the marketplace or brings the button back
 * with a message. The loading flag ties the two calls together.
 */
package com.selrenix.ecosystem.splash.presenter;

import com.selrenix.ecosystem.bi.BiEventReporter;
import com.selrenix.ecosystem.data.config.ConfigRepository;
import com.selrenix.ecosystem.splash.view.SplashView;

/**
 * "Get started" turns the button into a loading indicator; when that is done the marketplace
 * opens if the wallet's account is ready, else the button comes back with a message.
 */
public class SplashPresenterImpl implements SplashPresenter {
    static final String ACCOUNT_NOT_READY_MESSAGE = "Your wallet is not ready yet. Please try again later.";

    private final ConfigRepository configRepository;
    private final BiEventReporter eventReporter;
    private SplashView view;
    /**
     * True between a handled tap and the end of its transition. It blocks repeated taps and makes
     * the presenter ignore transition ends that have no tap behind them.
     */
    private boolean loading;

    public SplashPresenterImpl(ConfigRepository configRepository, BiEventReporter eventReporter) {
        this.configRepository = configRepository;
        this.eventReporter = eventReporter;
    }

    @Override
    public void onAttach(SplashView view) {
        this.view = view;
        eventReporter.report(BiEventReporter.SPLASH_PAGE_VIEWED);
    }

    @Override
    public void onDetach() {
        view = null;
    }

    @Override
    public void backButtonClicked() {
        eventReporter.report(BiEventReporter.SPLASH_BACK_TAPPED);
        if (view != null) {
            view.goBack();
        }
    }

    @Override
    public void getStartedClicked() {
        if (loading || view == null) {
            return;
        }
        eventReporter.report(BiEventReporter.SPLASH_GET_STARTED_TAPPED);
        loading = true;
        view.showLoading();
    }

    @Override
    public void onButtonTransitionEnd() {
        if (!loading || view == null) {
            return;
        }
        // Cleared before the check, so that after the message a new tap can start the sequence
        // again.
        loading = false;
        if (configRepository.isAccountReady()) {
            view.openMarketplace();
        } else {
            eventReporter.report(BiEventReporter.SPLASH_ACCOUNT_NOT_READY);
            view.hideLoading();
            view.showMessage(ACCOUNT_NOT_READY_MESSAGE);
        }
    }
}
