/*
 * Pairs a contact's jid with a string map of update context. It holds the map it was given, and
 * the getter returns that same map.
 */
package kik.core.profile;

import java.util.HashMap;

public class ContactUpdateHolder {
    private final HashMap<String, String> updateContext;
    private final String jid;

    public ContactUpdateHolder(String jid, HashMap<String, String> context) {
        this.jid = jid;
        this.updateContext = context;
    }

    public String getJid() {
        return jid;
    }

    public HashMap<String, String> getUpdateContext() {
        return updateContext;
    }
}
