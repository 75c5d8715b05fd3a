// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the ads SDK is not served): told the
// reward when a rewarded ad is watched.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
