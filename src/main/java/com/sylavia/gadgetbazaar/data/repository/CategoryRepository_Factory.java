/*
 * Supplies CategoryRepository objects through the Factory interface: create() hands out one shared
 * factory, and each get() builds a fresh repository with no arguments through newInstance().
 */
package com.sylavia.gadgetbazaar.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {

    /**
     * The holder class defers building INSTANCE until create() first touches it.
     */
    public static final class InstanceHolder {
        private static final CategoryRepository_Factory INSTANCE = new CategoryRepository_Factory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public CategoryRepository get() {
        return newInstance();
    }

    public static CategoryRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CategoryRepository newInstance() {
        return new CategoryRepository();
    }
}
