package lynx.remix.chat.vm;

/**
 * Plain holder for chat info values. Nothing is validated, and any string may be null.
 */
public class DummyChatInfoViewModel implements IChatInfoViewModel {

    private String jid;
    private String sourceConversationId;
    private boolean fromGroup;
    private boolean returnToMissedConvos;
    private String friendAttributionType;

    /**
     * Each argument is returned unchanged by its getter.
     */
    public DummyChatInfoViewModel(String jid, String sourceConversationId, boolean fromGroup, boolean returnToMissedConvos, String friendAttributionType) {
        this.jid = jid;
        this.sourceConversationId = sourceConversationId;
        this.fromGroup = fromGroup;
        this.returnToMissedConvos = returnToMissedConvos;
        this.friendAttributionType = friendAttributionType;
    }

    @Override
    public String getJid() {
        return jid;
    }

    @Override
    public String getFriendAttributionType() {
        return friendAttributionType;
    }

    @Override
    public String getSourceConversationId() {
        return sourceConversationId;
    }

    @Override
    public boolean isFromGroup() {
        return fromGroup;
    }

    @Override
    public boolean shouldReturnToMissedConvos() {
        return returnToMissedConvos;
    }

}
