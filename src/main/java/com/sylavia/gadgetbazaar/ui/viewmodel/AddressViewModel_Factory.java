/*
 * Creates AddressViewModel for Dagger with no dependencies: get() forwards to newInstance(), and
 * create() returns one shared factory kept in InstanceHolder.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
    @Override
    public AddressViewModel get() {
        return newInstance();
    }

    public static AddressViewModel_Factory create() {
        return AddressViewModel_Factory.InstanceHolder.getInstance();
    }

    /**
     * Builds a fresh view model on every call; nothing is cached, so two get() calls give two
     * distinct objects.
     */
    public static AddressViewModel newInstance() {
        return new AddressViewModel();
    }

    public static final class InstanceHolder {
        private static final AddressViewModel_Factory INSTANCE = new AddressViewModel_Factory();

        private InstanceHolder() {
        }

        public static AddressViewModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}
