/*
 * Callbacks for a camera screen: snapshot errors, short videos, finishing with content, and an
 * error cover.
 */
package lynx.remix.chat.fragment;

public interface ICameraTools {

    void onSnapshotError();

    void onVideoTooShort();

    void alertChatOfContentAndFinish();

    void setErrorCoverVisible(boolean toVisible);
}
