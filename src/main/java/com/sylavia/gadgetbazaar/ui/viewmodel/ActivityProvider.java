/*
 * A single-method contract through which code asks an implementation for an Activity.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import android.app.Activity;

public interface ActivityProvider {
    Activity getCurrentActivity();
}
