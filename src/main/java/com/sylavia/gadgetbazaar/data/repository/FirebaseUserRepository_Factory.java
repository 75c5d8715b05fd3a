/*
 * Supplies FirebaseUserRepository objects via the Factory interface; create() always returns the
 * same factory from the holder class, while get() calls newInstance() to build a new repository
 * each time.
 */
package com.sylavia.gadgetbazaar.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseUserRepository_Factory implements Factory<FirebaseUserRepository> {

    /**
     * The holder's INSTANCE is built on first access to this class.
     */
    public static final class InstanceHolder {
        private static final FirebaseUserRepository_Factory INSTANCE = new FirebaseUserRepository_Factory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public FirebaseUserRepository get() {
        return newInstance();
    }

    public static FirebaseUserRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseUserRepository newInstance() {
        return new FirebaseUserRepository();
    }
}
