package com.fenterex.core.network.xmpp.jid;

/**
 * Thrown when text does not have the form of the JID that is asked for.
 */
public class JidFormatException extends IllegalArgumentException {
    public JidFormatException(String message) {
        super(message);
    }
}
