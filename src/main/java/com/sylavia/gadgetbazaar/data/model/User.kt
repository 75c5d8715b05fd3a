/*
 * Holds a user profile: contact details, address, favorites, wallet balance and referral data,
 * with each referral stored as a ReferralInfo.
 */
package com.sylavia.gadgetbazaar.data.model

/**
 * Every parameter has a default, so a User can be built with no arguments; the default Address has
 * "India" as its last argument.
 */
data class User(
    val id: String = "",
    val name: String = "",
    val email: String? = null,
    val phoneNumber: String? = null,
    val photoUrl: String? = null,
    val displayName: String = "",
    val address: Address = Address("", "", "", "", "India"),
    val isGuest: Boolean = false,
    val createdAt: Long = 0,
    val lastLogin: Long = 0,
    val favorites: List<String> = emptyList(),
    val walletBalance: Double? = 0.0,
    val referralCode: String? = "",
    val referredBy: String? = "",
    val referralCount: Int = 0,
    val referralRewards: Double = 0.0,
    val referralHistory: List<ReferralInfo> = emptyList()
)
