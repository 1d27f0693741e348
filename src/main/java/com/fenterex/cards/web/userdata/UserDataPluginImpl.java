package com.fenterex.cards.web.userdata;

import com.fenterex.events.Promise;

import org.json.JSONObject;

/**
 * The app-side half of the user-data plugin.
 */
public interface UserDataPluginImpl {
    /**
     * The user's public data for the page shown, once the user allows that page's site to have
     * it; fails when the user declines.
     */
    Promise<JSONObject> getUserData();
}
