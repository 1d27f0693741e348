/*
 * Getters for opening a chat: the jid, the source, keyboard state, pending text and behaviour on
 * block.
 */
package lynx.remix.chat.vm;

public interface IChatViewModel {
    String getJid();
    String getSource();
    boolean finishOnBlock();
    boolean isShowKeyboard();
    String getCurrentTextInput();
}
