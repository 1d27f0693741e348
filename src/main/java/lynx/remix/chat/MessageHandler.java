/*
 * Declares four message operations: sending a message, reporting the source of a sent one, and two
 * sendContentMessageIfAllowed overloads.
 */
package lynx.remix.chat;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

public interface MessageHandler {

    void messageSentWithSource(Message.MessageSource source);
    void sendContentMessageIfAllowed(Message incomingMessage, ContentMessage contentMessage, String notificationText);
    void sendContentMessageIfAllowed(String jid, boolean isGroup, String data);
    void sendMessage(Message message);

}
