/*
 * Declares an empty Hilt module in the singleton component; it contributes no bindings.
 */
package com.sylavia.gadgetbazaar.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn({SingletonComponent.class})
public final class AppProviders {

    public static final AppProviders INSTANCE = new AppProviders();

    private AppProviders() {
    }
}
