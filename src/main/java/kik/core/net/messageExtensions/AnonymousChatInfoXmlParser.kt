/*
 * Reads an anon-session XML element into an AnonymousChatInfoAttachment. The parser is expected to
 * sit on the element's start tag. parse then steps forward token by token until the matching end
 * tag, storing each recognised child's text by tag name. It builds the attachment from whatever
 * was found, and any child that never appears keeps its default.
 */
package kik.core.net.messageExtensions

import kik.core.datatypes.messageExtensions.MessageAttachment
import kik.core.net.KikXmlParser

class AnonymousChatInfoXmlParser : MessageAttachmentXmlParserBase {
    override fun parse(parser: KikXmlParser): MessageAttachment? {

        parser.requireTagStart("anon-session")

        var requestId = ""
        var sessionId = ""
        var sessionEndTime = 0L
        var startMatchingMessage = false
        var friendMadeJid = ""

        // If a child tag appears more than once, the last value seen wins.
        while (parser.atEndOf("anon-session") == false) {
            if (parser.atStartOf("friend-made")) {
                friendMadeJid = parser.nextText()
            } else if (parser.atStartOf("session-id")) {
                sessionId = parser.nextText()
            } else if (parser.atStartOf("session-end-time")) {
                // Text that is not a number is ignored, so the end time keeps its earlier value,
                // which is 0 if none was read.
                try {
                    sessionEndTime = parser.nextText().toLong()
                } catch (e: NumberFormatException) {
                }
            } else if (parser.atStartOf("request-id")) {
                requestId = parser.nextText()
            } else if (parser.atStartOf("session-starting")) {
                // A session-starting tag and a session-ended tag only toggle this flag, so
                // whichever appears last decides it.
                startMatchingMessage = true
            } else if (parser.atStartOf("session-ended")) {
                startMatchingMessage = false
            }
            // Advancing on every pass moves the loop on to the anon-session end tag.
            parser.next()
        }

        return AnonymousChatInfoAttachment(requestId, sessionId, sessionEndTime, startMatchingMessage, friendMadeJid)
    }
}
