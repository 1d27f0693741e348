package kik.core.datatypes;

/**
 * A conversation's mute status as the server and the storage keep it. An unmute time of -1 means
 * muted until the user unmutes.
 */
public class ConversationStatus {

    private final String _jid;
    private final boolean _muted;
    private final long _muteUntil;

    public ConversationStatus(String jid, boolean muted, long muteUntil) {
        _jid = jid;
        _muted = muted;
        _muteUntil = muteUntil;
    }

    public String getJid() {
        return _jid;
    }

    public boolean isMuted() {
        return _muted;
    }

    public long getMuteUntil() {
        return _muteUntil;
    }
}
