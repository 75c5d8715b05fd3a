/*
 * Provides the FirebaseAuth, Firestore and Storage objects for the Hilt singleton component. Each
 * provider first asks FirebaseManager and, if that throws, logs the message under the
 * "FirebaseModule" tag and returns the library's default getInstance() object instead.
 */
package com.sylavia.gadgetbazaar.di;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.sylavia.gadgetbazaar.util.FirebaseManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn({SingletonComponent.class})
public final class FirebaseModule {
    public static final FirebaseModule INSTANCE = new FirebaseModule();

    private FirebaseModule() {
    }

    // With @Singleton, Hilt keeps the first result, so the choice between FirebaseManager and the
    // fallback is made once per component.
    @Provides
    @Singleton
    public static FirebaseAuth provideFirebaseAuth() {
        try {
            return FirebaseManager.INSTANCE.getAuth();
        } catch (Exception e) {
            Log.e("FirebaseModule", "Error providing FirebaseAuth: " + e.getMessage());
            // An exception thrown by this fallback call is not caught here and reaches the caller.
            return FirebaseAuth.getInstance();
        }
    }

    @Provides
    @Singleton
    public static FirebaseFirestore provideFirebaseFirestore() {
        try {
            return FirebaseManager.INSTANCE.getFirestore();
        } catch (Exception e) {
            Log.e("FirebaseModule", "Error providing Firestore: " + e.getMessage());
            return FirebaseFirestore.getInstance();
        }
    }

    @Provides
    @Singleton
    public static FirebaseStorage provideFirebaseStorage() {
        try {
            return FirebaseManager.INSTANCE.getStorage();
        } catch (Exception e) {
            Log.e("FirebaseModule", "Error providing FirebaseStorage: " + e.getMessage());
            return FirebaseStorage.getInstance();
        }
    }
}
