/*
 * Exposes FirebaseModule's Firestore provider through the Factory interface; create() returns a
 * single shared factory and every get() reruns the module method without caching.
 */
package com.sylavia.gadgetbazaar.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {

    public static final class InstanceHolder {
        private static final FirebaseModule_ProvideFirebaseFirestoreFactory INSTANCE = new FirebaseModule_ProvideFirebaseFirestoreFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public FirebaseFirestore get() {
        return provideFirebaseFirestore();
    }

    public static FirebaseModule_ProvideFirebaseFirestoreFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseFirestore provideFirebaseFirestore() {
        // The module method already falls back to FirebaseFirestore.getInstance() when
        // FirebaseManager throws, so this line only fails if that fallback throws too.
        FirebaseFirestore firebaseFirestoreProvideFirebaseFirestore = FirebaseModule.INSTANCE.provideFirebaseFirestore();
        // A null result triggers NullPointerException here rather than being returned.
        Preconditions.checkNotNullFromProvides(firebaseFirestoreProvideFirebaseFirestore);
        return firebaseFirestoreProvideFirebaseFirestore;
    }
}
