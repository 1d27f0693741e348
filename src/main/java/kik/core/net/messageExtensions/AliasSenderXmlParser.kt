package kik.core.net.messageExtensions

import kik.core.datatypes.messageExtensions.MessageAttachment
import kik.core.net.KikXmlParser

class AliasSenderXmlParser : MessageAttachmentXmlParserBase {
    override fun parse(parser: KikXmlParser): MessageAttachment? {
        // Only an alias-sender start tag yields an attachment; any other position returns null.
        if(parser.atStartOf("alias-sender"))
        {
            // When we detect this tag, we will create a new AliasSenderAttachment.
            val aliasJidString = parser.nextText()
            return AliasSenderAttachment(aliasJidString)
        }
        return null
    }
}
