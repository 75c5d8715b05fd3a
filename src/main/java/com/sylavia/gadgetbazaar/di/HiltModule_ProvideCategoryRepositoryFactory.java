/*
 * Supplies the category repository by asking HiltModule.INSTANCE and failing on a null result; the
 * factory carries no fields, so the single shared instance from create() can serve every caller,
 * and each get() asks the module again.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.data.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HiltModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
    /**
     * Delegates to the static method, so both paths return the same value after the same Preconditions.checkNotNullFromProvides
     * call.
     */
    @Override
    public CategoryRepository get() {
        return provideCategoryRepository();
    }

    public static HiltModule_ProvideCategoryRepositoryFactory create() {
        return HiltModule_ProvideCategoryRepositoryFactory.InstanceHolder.getInstance();
    }

    /**
     * Callable without a factory object; checkNotNullFromProvides throws when the module yields
     * null, so a null repository never reaches the caller.
     */
    public static CategoryRepository provideCategoryRepository() {
        CategoryRepository repository = HiltModule.INSTANCE.provideCategoryRepository();
        // The provided repository must not be null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    public static final class InstanceHolder {
        /**
         * Created once, on first access to InstanceHolder.
         */
        private static final HiltModule_ProvideCategoryRepositoryFactory INSTANCE = new HiltModule_ProvideCategoryRepositoryFactory();

        private InstanceHolder() {
        }

        public static HiltModule_ProvideCategoryRepositoryFactory getInstance() {
            return INSTANCE;
        }
    }
}
