/*
 * Turns AdminViewModel's key into a Provider<String>: get() defers to the static provide(), which
 * reads KeyModule's literal and runs the null check, and create() always answers with the one
 * instance InstanceHolder keeps.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * No fields, so the shared instance can serve any number of callers and every get() yields the
 * same string.
 */
public final class AdminViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AdminViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AdminViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    /**
     * Each call reads the key from KeyModule and passes it through checkNotNullFromProvides before
     * returning it.
     */
    public static String provide() {
        String key = AdminViewModel_HiltModules.KeyModule.provide();
        // The provided key must not be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final AdminViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AdminViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
