/*
 * Exposes the ProductViewModel key from ProductViewModel_HiltModules.KeyModule as a javax.inject
 * Provider. Both get() and the static provide() delegate to the module and pass the result through
 * checkNotNullFromProvides, which throws on null. create() returns one shared instance, held in a
 * nested class and created when that class first loads.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static ProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ProductViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final ProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static ProductViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
