package com.fenterex.cards.web.iap;

import android.content.Intent;
import android.content.IntentSender;

import com.fenterex.events.Promise;

/**
 * The screen that would start the store's purchase flow for the purchase plugin.
 */
public interface IntentSenderInterface {
    /**
     * Opens the screen that sender starts; the promise gets the data that screen returns with OK, and is cancelled
     * when it returns anything else.
     */
    Promise<Intent> startIntentSenderForResult(IntentSender sender, int requestCode) throws IntentSender.SendIntentException;

    /** The address of the page that asks, whose site a purchase is signed for. */
    String getUrl();

    /** The username of the user who buys. */
    String getUsername();
}
