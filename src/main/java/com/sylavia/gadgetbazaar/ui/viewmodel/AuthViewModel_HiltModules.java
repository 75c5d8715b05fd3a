/*
 * Hooks AuthViewModel into Hilt with two nested modules: KeyModule adds the class name to the key
 * set in ActivityRetainedComponent, while BindsModule enters the view model into the ViewModel map
 * of ViewModelComponent under that same string.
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

@OriginatingElement(topLevelClass = AuthViewModel.class)
public final class AuthViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // Constant name string; it is also the @StringKey below.
            return "com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel";
        }
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // Abstract @Binds method with no body; Dagger supplies the map entry, and the key here
        // must match KeyModule's literal character for character.
        @Binds
        @IntoMap
        @StringKey("com.sylavia.gadgetbazaar.ui.viewmodel.AuthViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(AuthViewModel authViewModel);
    }

    private AuthViewModel_HiltModules() {
    }
}
