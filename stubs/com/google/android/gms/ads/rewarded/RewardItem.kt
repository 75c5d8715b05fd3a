// Stand-in for Google Mobile Ads' RewardItem (the ads SDK is not served): the amount and type of a
// rewarded ad's reward.
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
