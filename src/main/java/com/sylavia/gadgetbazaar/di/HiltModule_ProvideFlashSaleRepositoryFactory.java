/*
 * Bridges Dagger's Factory interface to the module's flash-sale provider: get() defers to the
 * static method, and create() gives back the lone factory stored in InstanceHolder rather than
 * allocating one.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider for whatever HiltModule.INSTANCE supplies as the flash sale repository, passed through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class HiltModule_ProvideFlashSaleRepositoryFactory implements Factory<FlashSaleRepository> {
    @Override
    public FlashSaleRepository get() {
        return provideFlashSaleRepository();
    }

    /**
     * Each call returns the identical object, so comparing two results with == is always true.
     */
    public static HiltModule_ProvideFlashSaleRepositoryFactory create() {
        return HiltModule_ProvideFlashSaleRepositoryFactory.InstanceHolder.getInstance();
    }

    /**
     * Usable directly without any factory; a null from the module makes checkNotNullFromProvides
     * throw rather than return.
     */
    public static FlashSaleRepository provideFlashSaleRepository() {
        FlashSaleRepository repository = HiltModule.INSTANCE.provideFlashSaleRepository();
        // The provided repository must not be null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        private static final HiltModule_ProvideFlashSaleRepositoryFactory INSTANCE = new HiltModule_ProvideFlashSaleRepositoryFactory();

        private InstanceHolder() {
        }

        public static HiltModule_ProvideFlashSaleRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
