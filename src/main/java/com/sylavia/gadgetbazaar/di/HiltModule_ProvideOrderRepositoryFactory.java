/*
 * Provides the order repository to Dagger; get() and the static provideOrderRepository() share one
 * path, which calls the module and checks the result, and create() reuses a single factory held by
 * InstanceHolder.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Stateless provider; all of its behaviour comes from HiltModule.INSTANCE.provideOrderRepository
 * and the Preconditions.checkNotNullFromProvides call.
 */
public final class HiltModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
    @Override
    public OrderRepository get() {
        return provideOrderRepository();
    }

    /**
     * Returns the holder's instance, which the JVM builds on first access to InstanceHolder and
     * never replaces.
     */
    public static HiltModule_ProvideOrderRepositoryFactory create() {
        return HiltModule_ProvideOrderRepositoryFactory.InstanceHolder.getInstance();
    }

    /**
     * Throws through checkNotNullFromProvides if the module answers null; otherwise returns the
     * module's object as is.
     */
    public static OrderRepository provideOrderRepository() {
        OrderRepository repository = HiltModule.INSTANCE.provideOrderRepository();
        // The provided repository must not be null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        private static final HiltModule_ProvideOrderRepositoryFactory INSTANCE = new HiltModule_ProvideOrderRepositoryFactory();

        private InstanceHolder() {
        }

        public static HiltModule_ProvideOrderRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
