/*
 * Value holder for spend limits: a maximum amount, a daily limit and the remaining daily
 * allowance.
 */
package kik.core.kin

import java.math.BigDecimal

data class SpendLimits(val maxAmount: BigDecimal,
                       val dailyLimit: BigDecimal,
                       val remainingDailyLimit: BigDecimal)
