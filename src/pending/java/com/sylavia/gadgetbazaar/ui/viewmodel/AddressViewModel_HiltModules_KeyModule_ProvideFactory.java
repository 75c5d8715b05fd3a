package com.sylavia.gadgetbazaar.ui.viewmodel;

import javax.inject.Provider;

import k7.d_2;

/**
 * Stateless provider for the key string; the same holder instance serves every caller.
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
     * Reads the key from KeyModule and passes it through d_2.e before returning it unchanged.
     */
    public static String provide() {
        String key = AddressViewModel_HiltModules.KeyModule.provide();
        // The provided key must not be null.
        d_2.e(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final AddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AddressViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
