/*
 * Builds a FeedbackRepository from a Firestore object and an auth object, each fetched from its
 * Provider on every get() call, so no repository is cached here. create() and the constructor only
 * store the two providers for later use.
 */
package com.sylavia.gadgetbazaar.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
    private final Provider<FirebaseAuth> authProvider;
    private final Provider<FirebaseFirestore> firestoreProvider;

    public FeedbackRepository_Factory(Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
        this.firestoreProvider = firestoreProvider;
        this.authProvider = authProvider;
    }

    @Override // javax.inject.Provider
    public FeedbackRepository get() {
        // Arguments follow newInstance's parameter order, Firestore first and auth second, and
        // both providers are asked again on each call.
        return newInstance(this.firestoreProvider.get(), this.authProvider.get());
    }

    public static FeedbackRepository_Factory create(Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
        return new FeedbackRepository_Factory(firestoreProvider, authProvider);
    }

    public static FeedbackRepository newInstance(FirebaseFirestore firebaseFirestore, FirebaseAuth firebaseAuth) {
        return new FeedbackRepository(firebaseFirestore, firebaseAuth);
    }
}
