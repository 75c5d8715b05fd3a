/*
 * Opens a URL in a Custom Tab that shows the page title, keeps the URL bar visible and enables
 * sharing, and falls back to a plain view intent if that launch throws. It returns true once
 * either launch call returns, and false only when both throw.
 */
package com.sylavia.gadgetbazaar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

public final class BrowserUtils {
    private static final String TAG = "BrowserUtils";
    public static final BrowserUtils INSTANCE;

    static {
        INSTANCE = new BrowserUtils();
    }

    private BrowserUtils() {
    }

    public final boolean openUrlInExternalBrowser(Context context, String url) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            builder.setUrlBarHidingEnabled(false);
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
            builder.build().launchUrl(context, Uri.parse(url));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Error opening URL in Custom Tabs: " + e.getMessage(), e);
            // Fall back to a plain VIEW intent.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e2) {
                Log.e(TAG, "Error in fallback to regular browser: " + e2.getMessage(), e2);
                // A null url ends up here: Uri.parse throws in both attempts, so the error is
                // logged twice and false is returned.
                return false;
            }
        }
    }
}
