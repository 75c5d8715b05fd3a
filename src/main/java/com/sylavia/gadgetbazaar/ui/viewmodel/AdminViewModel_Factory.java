/*
 * Supplies AdminViewModel to Dagger without dependencies; create() reuses the single factory from
 * InstanceHolder, and get() delegates to newInstance().
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminViewModel_Factory implements Factory<AdminViewModel> {
    @Override
    public AdminViewModel get() {
        return newInstance();
    }

    public static AdminViewModel_Factory create() {
        return AdminViewModel_Factory.InstanceHolder.getInstance();
    }

    /**
     * Every call allocates a new AdminViewModel; the factory itself keeps no reference to it.
     */
    public static AdminViewModel newInstance() {
        return new AdminViewModel();
    }

    public static final class InstanceHolder {
        /**
         * Lone shared factory, made once when InstanceHolder is first used.
         */
        private static final AdminViewModel_Factory INSTANCE = new AdminViewModel_Factory();

        private InstanceHolder() {
        }

        public static AdminViewModel_Factory getInstance() {
            return INSTANCE;
        }
    }
}
