/*
 * Callback for raising a chat's bottom margin and resetting it.
 */
package lynx.remix.chat.fragment;

public interface ResizeChatListener {

    void bumpChatMargin(int bottomMargin);

    void resetChatMargin();
}
