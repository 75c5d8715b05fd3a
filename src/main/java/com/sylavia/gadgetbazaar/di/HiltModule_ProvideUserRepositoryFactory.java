/*
 * Makes the user repository available through Dagger's Factory type: get() and
 * provideUserRepository() both take it from HiltModule.INSTANCE and guard against null, and
 * create() reuses one factory object from InstanceHolder.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HiltModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    @Override
    public UserRepository get() {
        return provideUserRepository();
    }

    /**
     * Never allocates; all callers share the factory held in InstanceHolder.
     */
    public static HiltModule_ProvideUserRepositoryFactory create() {
        return HiltModule_ProvideUserRepositoryFactory.InstanceHolder.getInstance();
    }

    /**
     * The null check throws rather than returning, so a non-null repository is the only possible
     * result.
     */
    public static UserRepository provideUserRepository() {
        UserRepository repository = HiltModule.INSTANCE.provideUserRepository();
        // The provided repository must not be null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        private static final HiltModule_ProvideUserRepositoryFactory INSTANCE = new HiltModule_ProvideUserRepositoryFactory();

        private InstanceHolder() {
        }

        public static HiltModule_ProvideUserRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
