/*
 * Payment metadata for an admin tip in a group, naming the recipient and the group JID. It
 * serializes itself to pretty-printed JSON through Gson, and fromString parses that JSON back.
 */
package kik.core.kin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenterex.core.network.xmpp.jid.BareJid

public data class AdminTippingMetaData(val recipientJid : BareJid, val groupJid : BareJid) : PaymentMetaData {
    /**
     * This is a stored field rather than a getter, so Gson also writes it into the JSON.
     */
    val paymentType: PaymentType = PaymentType.ADMIN_TIP
    override val type: PaymentType
        get() = paymentType
    override val recipient: BareJid
        get() = recipientJid
    override val chatJid: BareJid
        get() = groupJid
    override val string: String
        get() = GsonBuilder().setPrettyPrinting().create().toJson(this)

    companion object {
        fun fromString(s : String) : AdminTippingMetaData {
            val data = Gson().fromJson(s, AdminTippingMetaData::class.java)
            // Rebuilds both JIDs with BareJid.fromString from their toString form instead of
            // keeping the objects Gson produced.
            return data.copy(recipientJid = BareJid.fromString(data.recipientJid.toString()), groupJid = BareJid.fromString(data.groupJid.toString()))
        }
    }
}
