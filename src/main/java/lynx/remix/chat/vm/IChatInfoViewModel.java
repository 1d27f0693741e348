/*
 * Read-only getters describing a chat info target: its jid, where it was opened from, and return
 * behaviour.
 */
package lynx.remix.chat.vm;

public interface IChatInfoViewModel {
    String getJid();
    boolean isFromGroup();
    String getFriendAttributionType();
    String getSourceConversationId();
    boolean shouldReturnToMissedConvos();
}
