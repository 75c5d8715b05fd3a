// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (the ads SDK is not served): a rewarded ad's
// load result.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoadCallback

open class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
