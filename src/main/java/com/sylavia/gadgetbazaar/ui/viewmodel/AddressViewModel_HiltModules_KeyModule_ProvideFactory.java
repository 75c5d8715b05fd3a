/*
 * Wraps the AddressViewModel key as a javax.inject Provider: get() calls the static provide(),
 * which takes the literal from KeyModule and checks it for null, while create() returns the single
 * stateless instance from InstanceHolder.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Implements Provider<String> rather than Dagger's Factory, unlike AddressViewModel_Factory.
 */
public final class AddressViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AddressViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    /**
     * Reads the key from KeyModule and passes it through checkNotNullFromProvides before returning
     * it unchanged.
     */
    public static String provide() {
        String key = AddressViewModel_HiltModules.KeyModule.provide();
        // The provided key must not be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        /**
         * Built on first access to InstanceHolder and shared by all create() calls.
         */
        private static final AddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AddressViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
