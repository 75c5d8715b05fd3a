/*
 * Tells Hilt to satisfy ActivityProvider requests with ActivityProviderImpl, kept as one scoped
 * object in the singleton component; the abstract method is never called directly.
 */
package com.sylavia.gadgetbazaar.di;

import com.sylavia.gadgetbazaar.ui.viewmodel.ActivityProvider;
import com.sylavia.gadgetbazaar.util.ActivityProviderImpl;

import dagger.Module;
import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn({SingletonComponent.class})
public abstract class HiltBindingsModule {
    @Binds
    @Singleton
    public abstract ActivityProvider bindActivityProvider(ActivityProviderImpl activityProviderImpl);
}
