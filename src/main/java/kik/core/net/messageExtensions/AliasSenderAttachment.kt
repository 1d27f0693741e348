/*
 * Message attachment that carries one identifier string; both base-class flags are passed as
 * false.
 */
package kik.core.net.messageExtensions

import kik.core.datatypes.messageExtensions.MessageAttachment

class AliasSenderAttachment(val identifier:String) : MessageAttachment(false,false)
