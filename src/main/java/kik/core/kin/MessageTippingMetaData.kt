/*
 * Payment metadata for tipping one message in a group, holding the recipient, the group, the
 * message id and the message type. It writes itself as pretty-printed JSON, and fromString parses
 * that JSON back with a shared Gson instance.
 */
package kik.core.kin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenterex.core.network.xmpp.jid.BareJid
import com.fenterex.kin.payment.model.PaymentCommon
import java.util.UUID

data class MessageTippingMetaData(val recipientJid: BareJid, val groupJid: BareJid, val messageId : UUID, val messageType : PaymentCommon.PublicGroupMessageTipData.MessageType) : PaymentMetaData {
    override val type: PaymentType
        get() = PaymentType.MESSAGE_TIP
    override val recipient: BareJid
        get() = recipientJid
    /**
     * Builds a new pretty-printing Gson on every read instead of using the shared instance below.
     */
    override val string: String
        get() = GsonBuilder().setPrettyPrinting().create().toJson(this)
    override val chatJid: BareJid
        get() = groupJid

    companion object {
        @JvmStatic
        val gson = Gson()
        fun fromString(s: String): MessageTippingMetaData {
            val data = gson.fromJson(s, MessageTippingMetaData::class.java)
            // Both JIDs are rebuilt from their string form after parsing, as in
            // AdminTippingMetaData.
            return data.copy(recipientJid = BareJid.fromString(data.recipientJid.toString()), groupJid = BareJid.fromString(data.groupJid.toString()))
        }
    }
}
