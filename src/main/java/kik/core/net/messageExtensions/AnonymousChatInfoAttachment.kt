/*
 * Holds the anonymous chat session fields that AnonymousChatInfoXmlParser reads from an
 * anon-session element; both base-class flags are false.
 */
package kik.core.net.messageExtensions

import kik.core.datatypes.messageExtensions.MessageAttachment

class AnonymousChatInfoAttachment(
        val requestId: String,
        val sessionId: String,
        val sessionEndTime: Long,
        val isStartMatchingMessage: Boolean,
        val friendMadeJid: String
) : MessageAttachment(false,false)
