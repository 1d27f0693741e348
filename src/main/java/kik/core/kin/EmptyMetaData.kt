/*
 * PaymentMetaData of DEFAULT type with an empty string form. Recipient and chat both return a
 * null@null JID, which is built again on every read.
 */
package kik.core.kin

import com.fenterex.core.network.xmpp.jid.BareJid

public class EmptyMetaData : PaymentMetaData {
    override val recipient: BareJid
        get() = BareJid.fromString("null@null")
    override val string: String
        get() = ""
    override val chatJid: BareJid
        get() = BareJid.fromString("null@null")
    override val type: PaymentType
        get() = PaymentType.DEFAULT
}
