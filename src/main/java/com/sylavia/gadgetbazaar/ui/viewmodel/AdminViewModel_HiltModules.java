/*
 * Splits AdminViewModel's Hilt registration across two nested modules: KeyModule contributes the
 * name string to the view-model key set of ActivityRetainedComponent, and BindsModule binds the
 * view model into the ViewModel map of ViewModelComponent under that name.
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

@OriginatingElement(topLevelClass = AdminViewModel.class)
public final class AdminViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        // Returns a constant, so this module needs no instance; the private constructor keeps it
        // that way.
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel";
        }
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // The @StringKey literal must stay equal to KeyModule's string; both are the fully
        // qualified class name.
        @Binds
        @IntoMap
        @StringKey("com.sylavia.gadgetbazaar.ui.viewmodel.AdminViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(AdminViewModel adminViewModel);
    }

    private AdminViewModel_HiltModules() {
    }
}
