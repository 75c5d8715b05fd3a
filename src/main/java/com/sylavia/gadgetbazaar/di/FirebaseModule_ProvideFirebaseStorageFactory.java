/*
 * Exposes FirebaseModule's Storage provider as a Factory: create() always returns the holder's one
 * factory object, and each get() calls the static provideFirebaseStorage(), which reruns the
 * module method with no caching of its own.
 */
package com.sylavia.gadgetbazaar.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseStorageFactory implements Factory<FirebaseStorage> {

    public static final class InstanceHolder {
        /**
         * The holder class is initialised on first access, so INSTANCE is built when create()
         * first runs.
         */
        private static final FirebaseModule_ProvideFirebaseStorageFactory INSTANCE = new FirebaseModule_ProvideFirebaseStorageFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public FirebaseStorage get() {
        return provideFirebaseStorage();
    }

    public static FirebaseModule_ProvideFirebaseStorageFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * This calls the module method, so a FirebaseManager failure falls back to
     * FirebaseStorage.getInstance(). The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static FirebaseStorage provideFirebaseStorage() {
        FirebaseStorage firebaseStorageProvideFirebaseStorage = FirebaseModule.INSTANCE.provideFirebaseStorage();
        // If the module returned null, this throws NullPointerException instead of passing null
        // on.
        Preconditions.checkNotNullFromProvides(firebaseStorageProvideFirebaseStorage);
        return firebaseStorageProvideFirebaseStorage;
    }
}
