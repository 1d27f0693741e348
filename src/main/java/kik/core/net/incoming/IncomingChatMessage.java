/*
 * Holds a chat stanza together with the Message built from it and any visibility rules it carried.
 * When a bin override is set, the Message is replaced by a copy for the new bin, so the message
 * files under the same conversation as the stanza.
 */
package kik.core.net.incoming;

import com.fenterex.messagepath.model.VisibilityRules;

import java.util.List;

import kik.core.datatypes.Jid;
import kik.core.datatypes.Message;

/**
 * A chat message (text, typing state, ping, system and status messages) with the Message built from it.
 */
public class IncomingChatMessage extends RoutableMessageAbstract {

    /**
     * Not final, because onBinOverride may replace it with a clone.
     */
    private Message message;
    private final VisibilityRules.VisibilityRulesAttachment visibilityRules;

    public IncomingChatMessage(String id, String from, String group, long timestamp, boolean needsAck,
                               List<Jid> convoParticipants, Message message,
                               VisibilityRules.VisibilityRulesAttachment visibilityRules) {
        super(id, from, group, timestamp, needsAck, convoParticipants);
        this.message = message;
        this.visibilityRules = visibilityRules;
    }

    @Override
    public int getType() {
        return TYPE_CHAT;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Null when the message carries none.
     */
    public VisibilityRules.VisibilityRulesAttachment getVisibilityRules() {
        return visibilityRules;
    }

    @Override
    protected void onBinOverride(String bin) {
        // A clone is made only when the bin really changes. A null message is left alone.
        if (message != null && !bin.equals(message.getBinId())) {
            message = message.cloneForNewBin(bin);
        }
    }
}
