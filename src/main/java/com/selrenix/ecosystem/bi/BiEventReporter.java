/*
 * Keeps an in-process, ordered log of event name strings behind a lazily created singleton. report
 * appends and trims, and getReportedEvents hands out a snapshot. Every method is synchronized, so
 * concurrent reports keep one consistent order.
 */
package com.selrenix.ecosystem.bi;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the wallet screens' usage events (business intelligence), in order. The events are kept
 * in memory (the most recent MAX_EVENTS) for the wallet's own reporting.
 */
public class BiEventReporter {
    static final int MAX_EVENTS = 200;

    public static final String SPLASH_PAGE_VIEWED = "welcome_screen_page_viewed";
    public static final String SPLASH_GET_STARTED_TAPPED = "welcome_screen_button_tapped";
    public static final String SPLASH_BACK_TAPPED = "welcome_screen_back_button_tapped";
    public static final String SPLASH_ACCOUNT_NOT_READY = "welcome_screen_account_not_ready";
    public static final String MARKETPLACE_PAGE_VIEWED = "marketplace_page_viewed";
    public static final String MARKETPLACE_OFFER_TAPPED = "marketplace_offer_tapped";

    private static BiEventReporter instance;

    private final List<String> events = new ArrayList<>();

    public static synchronized BiEventReporter getInstance() {
        if (instance == null) {
            instance = new BiEventReporter();
        }
        return instance;
    }

    public synchronized void report(String event) {
        events.add(event);
        // Each report adds one event, so the list is at most one over the limit and removing index
        // 0 is enough. For example, the 201st report drops the first event and leaves 200.
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    public synchronized List<String> getReportedEvents() {
        // Returns a copy, so the caller can iterate over it while other threads keep reporting.
        return new ArrayList<>(events);
    }
}
