package kik.core.net.incoming;

import java.util.List;

import kik.core.datatypes.Jid;

/**
 * A message that may name the conversation's participants; the receiver then files it in the bin of the first
 * participant other than itself (setBinOverride).
 */
public abstract class RoutableMessageAbstract extends IncomingMessageAbstract {

    private final List<Jid> convoParticipants;
    private Jid binOverride;

    protected RoutableMessageAbstract(String id, String from, String group, long timestamp, boolean needsAck,
                                      List<Jid> convoParticipants) {
        super(id, from, group, timestamp, needsAck);
        this.convoParticipants = convoParticipants;
    }

    /**
     * Null when the message names none.
     */
    public List<Jid> getConvoParticipants() {
        return convoParticipants;
    }

    public void setBinOverride(Jid binOverride) {
        this.binOverride = binOverride;
        onBinOverride(binOverride.getIdentifier());
    }

    public Jid getBinOverride() {
        return binOverride;
    }

    @Override
    public String getBin() {
        return binOverride != null ? binOverride.getIdentifier() : super.getBin();
    }

    protected void onBinOverride(String bin) {
    }
}
