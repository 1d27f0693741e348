/*
 * Value holding a group's two tipping flags and when they were read.
 */
package com.fenterex.kin

data class GroupKinAccessDetails(val pgAdminTippingEnabled: Boolean, val pgMessageTippingEnabled: Boolean, val timestamp: Long)
