package kik.core.net.outgoing;

/**
 * Marks the stanzas that may be sent before the connection has logged in (registration, log-in, xiphias calls).
 */
public class PreloginStanzaSupport {

    public interface PreloginSupported {
    }

    private PreloginStanzaSupport() {
    }
}
