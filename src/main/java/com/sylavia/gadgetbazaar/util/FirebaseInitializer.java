/*
 * Runs Firebase setup as soon as the singleton is constructed. The default FirebaseApp is created
 * only when getApps() reports none for the context, while FirebaseManager is initialized in both
 * cases. Any Exception is logged and swallowed, so injection still succeeds if setup fails.
 */
package com.sylavia.gadgetbazaar.util;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FirebaseInitializer {
    private final Context context;
    private final String TAG;

    private final void initializeFirebase() {
        try {
            if (!FirebaseApp.getApps(this.context).isEmpty()) {
                Log.d(this.TAG, "Firebase already initialized");
            } else {
                Log.d(this.TAG, "Initializing Firebase");
                FirebaseApp.initializeApp(this.context);
            }
            FirebaseManager.INSTANCE.initialize(this.context);
        } catch (Exception e) {
            Log.e(this.TAG, "Error initializing Firebase: " + e.getMessage(), e);
        }
    }

    @Inject
    public FirebaseInitializer(@ApplicationContext Context context) {
        this.context = context;
        this.TAG = "FirebaseInitializer";
        // Called last because initializeFirebase reads both context and TAG, which must already be
        // assigned.
        initializeFirebase();
    }
}
