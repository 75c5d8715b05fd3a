/*
 * Stores a first-run flag and a pending referral code in a private SharedPreferences file, shared
 * through INSTANCE. initialize must be called first, because every other method uses the static
 * preferences field, which is null until then. Writes use apply, which updates memory at once and
 * saves to disk in the background.
 */
package com.sylavia.gadgetbazaar.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefManager {

    private static final String PREF_NAME = "gadget_bazaar_prefs";
    private static final String PREF_FIRST_TIME = "first_time";
    private static final String PREF_PENDING_REFERRAL = "pending_referral_code";

    public static final PrefManager INSTANCE = new PrefManager();
    private static SharedPreferences preferences;

    private PrefManager() { }

    public final void initialize(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public final boolean isFirstTime() {
        // The default of true means a fresh install reports a first run until setFirstTimeDone is
        // called.
        return preferences.getBoolean(PREF_FIRST_TIME, true);
    }

    public final void setFirstTimeDone() {
        preferences.edit().putBoolean(PREF_FIRST_TIME, false).apply();
    }

    public final void clearPendingReferralCode() {
        preferences.edit().remove(PREF_PENDING_REFERRAL).apply();
    }

    public final String getPendingReferralCode() {
        return preferences.getString(PREF_PENDING_REFERRAL, null);
    }

    public final void setPendingReferralCode(String code) {
        preferences.edit().putString(PREF_PENDING_REFERRAL, code).apply();
    }
}
