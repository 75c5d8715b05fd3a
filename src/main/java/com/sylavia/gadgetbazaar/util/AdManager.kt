package com.sylavia.gadgetbazaar.util

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.sylavia.gadgetbazaar.util.FirebaseManager.INSTANCE as FirebaseManager

/**
 * Starts the ads SDK and keeps one interstitial and one rewarded ad loaded, ready to show. The
 * "enabled" field of the settings/ads document switches ads off.
 */
object AdManager {
    // Google's test ad units
    private const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
    private const val REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"

    var adsEnabled: Boolean = true
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null

    fun initialize(activity: Activity) {
        MobileAds.initialize(activity)
        FirebaseManager.firestore.collection("settings").document("ads").get()
            .addOnSuccessListener { snapshot -> AdsEnabledStatusCallback(snapshot) }
        loadInterstitialAd(activity)
        loadRewardedAd(activity)
    }

    fun loadInterstitialAd(context: Context) {
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(), InterstitialAdLoadListener())
    }

    fun loadRewardedAd(context: Context) {
        RewardedAd.load(context, REWARDED_AD_UNIT_ID, AdRequest.Builder().build(), RewardedAdLoadListener())
    }

    /**
     * Shows the loaded interstitial; without one, or with ads off, goes on at once.
     */
    fun showInterstitialAd(activity: Activity, onAdDismissed: () -> Unit) {
        val ad = interstitialAd
        if (!adsEnabled || ad == null) {
            onAdDismissed()
            return
        }
        ad.fullScreenContentCallback = InterstitialShowCallback(activity, onAdDismissed)
        ad.show(activity)
    }

    /**
     * Like showInterstitialAd, but goes on only once durationMillis have passed.
     */
    fun showLongInterstitialAd(activity: Activity, durationMillis: Long, onAdDismissed: () -> Unit) {
        val ad = interstitialAd
        if (!adsEnabled || ad == null) {
            onAdDismissed()
            return
        }
        ad.fullScreenContentCallback = LongInterstitialShowCallback(System.currentTimeMillis(), durationMillis, activity, onAdDismissed)
        ad.show(activity)
    }

    /**
     * Shows the loaded rewarded ad and calls onReward when the user earns the reward. Without a
     * loaded ad nothing is shown and another is requested.
     */
    fun showRewardedAd(activity: Activity, onReward: () -> Unit) {
        val ad = rewardedAd
        if (!adsEnabled || ad == null) {
            loadRewardedAd(activity)
            return
        }
        ad.fullScreenContentCallback = RewardedShowCallback(activity) {}
        ad.show(activity) { onReward() }
    }
}
