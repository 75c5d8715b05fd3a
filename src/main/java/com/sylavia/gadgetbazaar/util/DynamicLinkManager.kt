/*
 * Builds shareable referral links and reads referral codes back from incoming links.
 * createReferralLink asks Firebase Dynamic Links for a short link wrapping a shop referral URL,
 * with Android, iOS and social preview parameters; extractReferralCode pulls the code out of a
 * link's query string.
 */
package com.sylavia.gadgetbazaar.util

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await

/**
 * Holds no state; every link setting is a compile-time constant.
 */
object DynamicLinkManager {
    private const val DOMAIN_URI_PREFIX = "https://links.example"
    private const val PACKAGE_NAME = "com.sylavia.gadgetbazaar"
    private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.sylavia.gadgetbazaar"
    private const val APP_STORE_ID = "your_app_store_id" // For iOS support

    /**
     * Suspends on the Firebase task through await. Any failure returns the unshortened referral
     * URL, so callers always get a string.
     */
    suspend fun createReferralLink(referralCode: String): String {
        return try {
            val dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://shop.example/referral?code=$referralCode"))
                .setDomainUriPrefix(DOMAIN_URI_PREFIX)
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder(PACKAGE_NAME)
                        .setMinimumVersion(1)
                        .build()
                )
                .setIosParameters(
                    DynamicLink.IosParameters.Builder(APP_STORE_ID)
                        .setAppStoreId(APP_STORE_ID)
                        .setMinimumVersion("1.0.0")
                        .build()
                )
                .setSocialMetaTagParameters(
                    DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle("Gadget Bazaar - Refer & Earn")
                        .setDescription("Use my referral code to get \u20b9200 off on your first order!")
                        .build()
                )
                .buildShortDynamicLink()
                .await()

            dynamicLink.shortLink.toString()
        } catch (e: Exception) {
            // Fallback to direct link if dynamic link creation fails
            "https://shop.example/referral?code=$referralCode"
        }
    }

    fun extractReferralCode(uri: Uri?): String? {
        if (uri == null) return null
        
        // Matches on the path alone: "/referral?code=AB12" yields "AB12", while other paths or a
        // missing code parameter yield null.
        return if (uri.path == "/referral") {
            uri.getQueryParameter("code")
        } else {
            null
        }
    }
}
