/*
 * Holds one referral record with a reward amount; status defaults to "pending".
 */
package com.sylavia.gadgetbazaar.data.model

data class ReferralInfo(
    val userId: String = "",
    val referredUserId: String = "",
    val referredUserName: String = "",
    val rewardAmount: Double = 0.0,
    val timestamp: Long = 0,
    val status: String = "pending"
)
