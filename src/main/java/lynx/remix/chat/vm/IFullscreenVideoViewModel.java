/*
 * Video viewer inputs: the content message, an image token, the current playback time, and an
 * encryption key as raw bytes.
 */
package lynx.remix.chat.vm;

import kik.core.datatypes.messageExtensions.ContentMessage;

public interface IFullscreenVideoViewModel {

    ContentMessage getContentMessage();

    String getImageToken();

    int getCurrentVideoTime();

    byte[] getEncryptionKey();

}
