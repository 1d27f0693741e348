package com.fenterex.cards.web.kik;

import kik.core.interfaces.IProfile;

/**
 * Makes the app-side half of the Kik plugin.
 */
public interface KikInterfaceProvider {
    KikPluginImpl createKikPluginImpl(IProfile profile);
}
