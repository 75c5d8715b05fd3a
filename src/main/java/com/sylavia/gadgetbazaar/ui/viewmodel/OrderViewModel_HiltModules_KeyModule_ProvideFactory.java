/*
 * Exposes the OrderViewModel key from OrderViewModel_HiltModules.KeyModule as a javax.inject
 * Provider of String. Both get() and the static provide() delegate to the module and pass the
 * result through checkNotNullFromProvides, which throws on null. create() hands out a single
 * instance that is held in a nested class and built when that class first loads.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(OrderViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static OrderViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
