package com.fenterex.cards.web;

import android.content.Context;
import android.content.Intent;

import com.fenterex.events.Promise;

/**
 * Lets code start an activity and receive its result Intent asynchronously.
 */
public interface ActivityStarter {

    /**
     * Starts an activity for result and returns a promise for the result Intent.
     */
    Promise<Intent> startActivityForResult(Intent intent);

    /**
     * Context that callers can use alongside the activities they start.
     */
    Context getContext();

}
