package com.fenterex.kin

/**
 * What is known about a user's Kin account: whether the user has one.
 */
data class KinAccountDetails(val hasAccount: Boolean)
