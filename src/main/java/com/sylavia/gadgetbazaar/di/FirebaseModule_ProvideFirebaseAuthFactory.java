/*
 * Exposes FirebaseModule's auth provider as a Factory: create() returns one shared factory from
 * its holder, and get() reruns the module method on every call, so any caching is left to whoever
 * holds the factory.
 */
package com.sylavia.gadgetbazaar.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {

    public static final class InstanceHolder {
        private static final FirebaseModule_ProvideFirebaseAuthFactory INSTANCE = new FirebaseModule_ProvideFirebaseAuthFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public FirebaseAuth get() {
        return provideFirebaseAuth();
    }

    public static FirebaseModule_ProvideFirebaseAuthFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * This delegates to the module method, so the FirebaseManager-then-getInstance fallback
     * applies. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FirebaseAuth provideFirebaseAuth() {
        FirebaseAuth firebaseAuthProvideFirebaseAuth = FirebaseModule.INSTANCE.provideFirebaseAuth();
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so a
        // null never leaves this method.
        Preconditions.checkNotNullFromProvides(firebaseAuthProvideFirebaseAuth);
        return firebaseAuthProvideFirebaseAuth;
    }
}
