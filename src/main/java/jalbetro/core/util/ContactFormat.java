package jalbetro.core.util;

/**
 * Shows a contact key (a jid such as "name@talk.example") as the name before the '@'.
 */
public class ContactFormat {

    public static String format(String jid) {
        if (jid == null) {
            return "";
        }
        int at = jid.indexOf('@');
        return at >= 0 ? jid.substring(0, at) : jid;
    }
}
