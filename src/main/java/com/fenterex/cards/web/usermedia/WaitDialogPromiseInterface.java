package com.fenterex.cards.web.usermedia;

import com.fenterex.events.Promise;

/**
 * Shows a wait dialog until the promise is done.
 */
public interface WaitDialogPromiseInterface {
    void showWaitDialog(Promise<?> until);
}
