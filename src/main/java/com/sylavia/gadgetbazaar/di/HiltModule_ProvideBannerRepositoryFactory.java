package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HiltModule_ProvideBannerRepositoryFactory implements Factory<BannerRepository> {

    public static final class InstanceHolder {
        private static final HiltModule_ProvideBannerRepositoryFactory INSTANCE = new HiltModule_ProvideBannerRepositoryFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public BannerRepository get() {
        return provideBannerRepository();
    }

    public static HiltModule_ProvideBannerRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * This calls the module method directly, so each call builds a new BannerRepository outside
     * any scope. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static BannerRepository provideBannerRepository() {
        BannerRepository repository = HiltModule.INSTANCE.provideBannerRepository();
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
