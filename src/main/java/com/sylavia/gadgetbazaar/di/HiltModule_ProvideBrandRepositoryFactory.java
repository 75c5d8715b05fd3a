package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.BrandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HiltModule_ProvideBrandRepositoryFactory implements Factory<BrandRepository> {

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
     * The result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static BrandRepository provideBrandRepository() {
        BrandRepository repository = HiltModule.INSTANCE.provideBrandRepository();
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
