/*
 * Extends the link view model with the source message, its content message extension, a map of
 * extra values and a chromeless flag.
 */
package lynx.remix.chat.vm;

import java.util.Map;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

public interface IWebViewModel extends ILinkViewModel {
    Message getMessage();
    ContentMessage getContentMessage();
    Map<String, Object> getExtras();
    boolean isChromeless();
}
