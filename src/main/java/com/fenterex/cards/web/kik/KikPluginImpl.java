package com.fenterex.cards.web.kik;

import com.fenterex.events.Promise;

/**
 * The app-side half of the Kik plugin: the app's screens it opens for the page.
 */
public interface KikPluginImpl {
    /**
     * Opens the contact picker; resolves with the picked contact's jid, fails when none is picked.
     */
    Promise<String> pickContact();

    /**
     * Offers the link to the apps that can share it.
     */
    void shareLink(String title, String text, String url);
}
