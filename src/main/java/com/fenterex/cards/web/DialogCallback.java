/*
 * Callback told when a dialog finishes, with a boolean result.
 */
package com.fenterex.cards.web;

public interface DialogCallback {
    void finished(boolean result);
}
