package com.sylavia.gadgetbazaar.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.concurrent.futures.a;

import q.g_2;

public final class BrowserUtils {
    private static final String TAG = "BrowserUtils";
    public static final BrowserUtils INSTANCE;
    public static final int $stable = 0;

    static {
        BrowserUtils browserUtils = new BrowserUtils();
        INSTANCE = browserUtils;
    }

    private BrowserUtils() {
    }

    /**
     * Returns true when either a Custom Tab or a plain browser intent was started, and false only
     * when both attempts threw.
     */
    public final boolean openUrlInExternalBrowser(Context context, String url) {
        boolean opened;
        try {
            g_2 builder = new g_2();
            builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            builder.a.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false);
            builder.c = 1;
            builder.a.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
            // Any exception here, including one from a malformed or unsupported URL, triggers the
            // VIEW intent fallback.
            builder.a().g(context, Uri.parse(url));
            opened = true;
            return opened;
        } catch (Exception e) {
            a.x("Error opening URL in Custom Tabs: ", e.getMessage(), TAG, e);
            // Fall back to a plain VIEW intent.
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                opened = true;
            } catch (Exception e2) {
                a.x("Error in fallback to regular browser: ", e2.getMessage(), TAG, e2);
                opened = false;
            }
            return opened;
        }
    }
}
