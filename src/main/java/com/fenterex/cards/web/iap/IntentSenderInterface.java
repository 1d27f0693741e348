package com.fenterex.cards.web.iap;

/**
 * The screen that would start the store's purchase flow for the purchase plugin.
 */
public interface IntentSenderInterface {
}
