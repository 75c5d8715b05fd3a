/*
 * Exposes AuthViewModel's key through Provider<String>: get() goes to provide(), which pulls the
 * literal from KeyModule and applies the null check, and create() hands out the factory stored in
 * InstanceHolder.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Keeps no state, so one shared instance serves every caller and each get() returns the same
 * literal.
 */
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AuthViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    /**
     * Reads KeyModule's key each call and passes it through checkNotNullFromProvides before
     * returning.
     */
    public static String provide() {
        String key = AuthViewModel_HiltModules.KeyModule.provide();
        // The provided key must not be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        /**
         * Created the first time InstanceHolder is referenced, then reused.
         */
        private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AuthViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
