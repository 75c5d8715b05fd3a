package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository;

import javax.inject.Provider;

import k7.d_2;

/**
 * Provider for whatever HiltModule.INSTANCE supplies as the flash sale repository, passed through
 * d_2.e before it is returned.
 */
public final class HiltModule_ProvideFlashSaleRepositoryFactory implements Provider<FlashSaleRepository> {
    @Override
    public FlashSaleRepository get() {
        return provideFlashSaleRepository();
    }

    public static HiltModule_ProvideFlashSaleRepositoryFactory create() {
        return HiltModule_ProvideFlashSaleRepositoryFactory.InstanceHolder.getInstance();
    }

    /**
     * Nothing is cached here; whether callers get the same repository each time depends on
     * HiltModule.
     */
    public static FlashSaleRepository provideFlashSaleRepository() {
        FlashSaleRepository repository = HiltModule.INSTANCE.provideFlashSaleRepository();
        // The provided repository must not be null.
        d_2.e(repository);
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
