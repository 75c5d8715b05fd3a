package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.BrandRepository;

import javax.inject.Provider;

import k7.d_2;

public final class HiltModule_ProvideBrandRepositoryFactory implements Provider<BrandRepository> {

    /**
     * The factory is stateless, so the holder's single instance is returned by every create().
     */
    public static final class InstanceHolder {
        private static final HiltModule_ProvideBrandRepositoryFactory INSTANCE = new HiltModule_ProvideBrandRepositoryFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public BrandRepository get() {
        return provideBrandRepository();
    }

    public static HiltModule_ProvideBrandRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * This calls the module method directly, so each call builds a new FirebaseBrandRepository.
     * The result passes through d_2.e before it is returned.
     */
    public static BrandRepository provideBrandRepository() {
        BrandRepository brandRepositoryProvideBrandRepository = HiltModule.INSTANCE.provideBrandRepository();
        d_2.e(brandRepositoryProvideBrandRepository);
        return brandRepositoryProvideBrandRepository;
    }
}
