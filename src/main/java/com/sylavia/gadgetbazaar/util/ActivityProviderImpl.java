/*
 * Tracks the application's most recently resumed activity and holds it only weakly, so a finished
 * activity can still be garbage collected. The constructor registers lifecycle callbacks on the
 * Application, and only the resume and destroy events act. getCurrentActivity() returns whatever
 * the weak reference still holds, which is null before any resume, after the tracked activity is
 * destroyed, or once it has been collected.
 */
package com.sylavia.gadgetbazaar.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sylavia.gadgetbazaar.ui.viewmodel.ActivityProvider;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ActivityProviderImpl implements ActivityProvider {
    /**
     * Null until the first resume; it is written by the lifecycle callbacks and read by
     * getCurrentActivity().
     */
    private WeakReference<Activity> currentActivity;

    @Inject
    public ActivityProviderImpl(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityProviderImpl.this.currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                WeakReference<Activity> weakReference = ActivityProviderImpl.this.currentActivity;
                // Clears only when the destroyed activity is the tracked one, so destroying an
                // older activity after a newer one has resumed leaves the newer one in place.
                if ((weakReference != null ? weakReference.get() : null) == activity) {
                    ActivityProviderImpl.this.currentActivity = null;
                }
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = this.currentActivity;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }
}
