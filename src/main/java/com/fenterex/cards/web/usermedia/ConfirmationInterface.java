package com.fenterex.cards.web.usermedia;

/**
 * The screen's confirmation dialogs, handed to the photo plugin.
 */
public interface ConfirmationInterface {
}
