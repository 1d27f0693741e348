/*
 * Common shape of payment metadata: recipient, chat JID, payment type and a string form.
 */
package kik.core.kin

import com.fenterex.core.network.xmpp.jid.BareJid

public interface PaymentMetaData {

    val recipient: BareJid
    val string : String
    val chatJid: BareJid
    val type: PaymentType
}
