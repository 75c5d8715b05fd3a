/*
 * Singleton ActivityProvider that never has an activity: getCurrentActivity() returns null on
 * every call, so callers must handle null.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class StubActivityProvider implements ActivityProvider {
    @Inject
    public StubActivityProvider() {
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }
}
