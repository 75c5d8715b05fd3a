/*
 * Hands the cart repository to Dagger: both get() and the static provideCartRepository() fetch it
 * from HiltModule.INSTANCE and refuse a null, and create() returns the one factory object kept in
 * InstanceHolder.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HiltModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
    @Override
    public CartRepository get() {
        return provideCartRepository();
    }

    /**
     * No new factory is made here; the holder's static field is built the first time
     * InstanceHolder is touched, and every later call gets that same object.
     */
    public static HiltModule_ProvideCartRepositoryFactory create() {
        return HiltModule_ProvideCartRepositoryFactory.InstanceHolder.getInstance();
    }

    public static CartRepository provideCartRepository() {
        CartRepository repository = HiltModule.INSTANCE.provideCartRepository();
        // The provided repository must not be null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        private static final HiltModule_ProvideCartRepositoryFactory INSTANCE = new HiltModule_ProvideCartRepositoryFactory();

        private InstanceHolder() {
        }

        public static HiltModule_ProvideCartRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
