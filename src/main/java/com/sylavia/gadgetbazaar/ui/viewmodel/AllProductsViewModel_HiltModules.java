/*
 * Registers AllProductsViewModel with Hilt: KeyModule places the class name into the key set of
 * ActivityRetainedComponent, and BindsModule maps that name to the view model inside
 * ViewModelComponent.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = AllProductsViewModel.class)
public final class AllProductsViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        // Static and constant, so Dagger can call it without creating KeyModule, whose constructor
        // is private.
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel";
        }
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // Keep this literal identical to KeyModule's; both name the class in full, so a rename or
        // package move has to update the two together.
        @Binds
        @IntoMap
        @StringKey("com.sylavia.gadgetbazaar.ui.viewmodel.AllProductsViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(AllProductsViewModel allProductsViewModel);
    }

    private AllProductsViewModel_HiltModules() {
    }
}
