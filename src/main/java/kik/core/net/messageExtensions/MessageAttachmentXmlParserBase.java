package kik.core.net.messageExtensions;

import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.net.KikXmlParser;

/**
 * Reads one kind of message attachment from the element the parser stands at; null when the element is not its kind.
 */
public interface MessageAttachmentXmlParserBase {
    MessageAttachment parse(KikXmlParser parser) throws Exception;
}
