/*
 * Provides AllProductsViewModel's key as a javax.inject Provider: get() and the static provide()
 * share one path through KeyModule and the null check, and create() returns one instance held in
 * InstanceHolder rather than building a new one.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AllProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    /**
     * Shared instance; the holder's static field is initialised the first time InstanceHolder is
     * used.
     */
    public static AllProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AllProductsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    /**
     * The key comes straight from KeyModule, passing through checkNotNullFromProvides on every
     * call.
     */
    public static String provide() {
        String key = AllProductsViewModel_HiltModules.KeyModule.provide();
        // The provided key must not be null.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final AllProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllProductsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static AllProductsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
