package com.fenterex.cards.web.userdata;

/**
 * Makes the app-side half of the user-data plugin.
 */
public interface UserDataInterfaceProvider {
    UserDataPluginImpl createUserDataPluginImpl();
}
