/*
 * Supplies FirebaseProductRepository objects: create() returns one lazily built shared factory,
 * and every get() constructs a new repository through the no-argument newInstance().
 */
package com.sylavia.gadgetbazaar.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseProductRepository_Factory implements Factory<FirebaseProductRepository> {

    public static final class InstanceHolder {
        private static final FirebaseProductRepository_Factory INSTANCE = new FirebaseProductRepository_Factory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public FirebaseProductRepository get() {
        // Nothing is cached here, so two get() calls yield two distinct repositories.
        return newInstance();
    }

    public static FirebaseProductRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseProductRepository newInstance() {
        return new FirebaseProductRepository();
    }
}
