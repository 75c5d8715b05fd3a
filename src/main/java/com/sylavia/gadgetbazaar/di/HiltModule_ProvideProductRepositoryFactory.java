/*
 * Delivers the product repository to Dagger's graph: get() forwards to provideProductRepository(),
 * which pulls the object from HiltModule.INSTANCE and stops on null, while create() hands back one
 * shared factory from InstanceHolder.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HiltModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
    @Override
    public ProductRepository get() {
        return provideProductRepository();
    }

    public static HiltModule_ProvideProductRepositoryFactory create() {
        return HiltModule_ProvideProductRepositoryFactory.InstanceHolder.getInstance();
    }

    /**
     * Whether repeated calls return the same repository depends on HiltModule, since nothing is
     * cached here.
     */
    public static ProductRepository provideProductRepository() {
        ProductRepository repository = HiltModule.INSTANCE.provideProductRepository();
        // The provided repository must not be null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        /**
         * Static and final, so every create() call returns this one object.
         */
        private static final HiltModule_ProvideProductRepositoryFactory INSTANCE = new HiltModule_ProvideProductRepositoryFactory();

        private InstanceHolder() {
        }

        public static HiltModule_ProvideProductRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
