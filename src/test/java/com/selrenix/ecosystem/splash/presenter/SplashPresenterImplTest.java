/*
 * Drives SplashPresenterImpl against a view that records its calls, a config whose account
 * readiness is a plain flag, and a real BiEventReporter. setUp builds the presenter and attaches
 * the view before each test. Clicking "get started" only shows loading; the choice is made at
 * onButtonTransitionEnd, which opens the marketplace when the account is ready and otherwise hides
 * loading and shows a message. The tests also check that a repeated click, a transition end with
 * no click before it, and any call after onDetach leave the view untouched.
 */
package com.selrenix.ecosystem.splash.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrenix.ecosystem.bi.BiEventReporter;
import com.selrenix.ecosystem.data.config.ConfigRepository;
import com.selrenix.ecosystem.splash.view.SplashView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The wallet's welcome screen opens the marketplace only once the wallet's account exists. */
public class SplashPresenterImplTest {

    /**
     * Only method names are kept, in call order, and showMessage drops its text, so tests compare
     * call sequences.
     */
    static class RecordingView implements SplashView {
        final List<String> calls = new ArrayList<>();

        @Override public void openMarketplace() { calls.add("openMarketplace"); }
        @Override public void goBack() { calls.add("goBack"); }
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showMessage(String message) { calls.add("showMessage"); }
    }

    /**
     * ready starts false, so a test that never sets it runs with no account.
     */
    static class Config extends ConfigRepository {
        boolean ready;

        @Override
        public boolean isAccountReady() {
            return ready;
        }
    }

    private final Config config = new Config();
    private final BiEventReporter reporter = new BiEventReporter();
    private final RecordingView view = new RecordingView();
    private SplashPresenterImpl presenter;

    @Before
    public void setUp() {
        presenter = new SplashPresenterImpl(config, reporter);
        presenter.onAttach(view);
    }

    @Test
    public void getStartedWithAReadyAccountOpensTheMarketplaceAfterTheButtonTransition() {
        config.ready = true;
        presenter.getStartedClicked();
        assertEquals(Arrays.asList("showLoading"), view.calls);

        presenter.onButtonTransitionEnd();
        assertEquals(Arrays.asList("showLoading", "openMarketplace"), view.calls);
        // SPLASH_PAGE_VIEWED comes first although no test step asks for it, so the construction or
        // attach in setUp reports it.
        assertEquals(Arrays.asList(BiEventReporter.SPLASH_PAGE_VIEWED, BiEventReporter.SPLASH_GET_STARTED_TAPPED), reporter.getReportedEvents());
    }

    @Test
    public void withoutAnAccountTheButtonComesBackWithAMessage() {
        presenter.getStartedClicked();
        presenter.onButtonTransitionEnd();

        assertEquals(Arrays.asList("showLoading", "hideLoading", "showMessage"), view.calls);
        assertTrue(reporter.getReportedEvents().contains(BiEventReporter.SPLASH_ACCOUNT_NOT_READY));
    }

    @Test
    public void aSecondTapWhileLoadingAndAStrayTransitionEndDoNothing() {
        // A transition end before any click changes nothing, and the second click while loading
        // adds no second showLoading.
        presenter.onButtonTransitionEnd();
        presenter.getStartedClicked();
        presenter.getStartedClicked();

        assertEquals(Arrays.asList("showLoading"), view.calls);
    }

    @Test
    public void afterDetachNothingReachesTheView() {
        config.ready = true;
        presenter.getStartedClicked();
        // After detach, neither the pending transition end nor the back button reaches the view,
        // so only the earlier showLoading is recorded.
        presenter.onDetach();
        presenter.onButtonTransitionEnd();
        presenter.backButtonClicked();

        assertEquals(Arrays.asList("showLoading"), view.calls);
    }
}
