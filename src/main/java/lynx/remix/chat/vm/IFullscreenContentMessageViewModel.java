/*
 * Gives a content message and an image token for full-screen display.
 */
package lynx.remix.chat.vm;

import kik.core.datatypes.messageExtensions.ContentMessage;

public interface IFullscreenContentMessageViewModel {
    ContentMessage getContentMessage();
    String getImageToken();
}
