/*
 * Groups a user's maximum amount, daily limit and remaining daily limit as BigDecimal values.
 */
package kik.core.kin

import com.fenterex.core.network.xmpp.jid.BareJid
import java.math.BigDecimal

data class ReceiveLimits(val userJid : BareJid, val maxAmount: BigDecimal, val dailyLimit : BigDecimal, val remainingDailyLimit : BigDecimal)
