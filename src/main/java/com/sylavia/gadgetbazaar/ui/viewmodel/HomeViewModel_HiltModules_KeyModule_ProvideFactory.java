/*
 * Supplies the HomeViewModel key string from HomeViewModel_HiltModules.KeyModule.provide() to
 * Dagger. get() and the static provide() return the same value, and
 * Preconditions.checkNotNullFromProvides throws if the module returns null. create() always
 * returns one shared instance, which the holder class builds on first use.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(HomeViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static HomeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
