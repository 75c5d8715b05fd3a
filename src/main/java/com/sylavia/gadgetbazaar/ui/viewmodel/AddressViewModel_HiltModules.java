/*
 * Registers AddressViewModel with Hilt in two halves: KeyModule adds the class's name to the key
 * set in the activity-retained component, and BindsModule puts the view model into the ViewModel
 * map under that same name in the view-model component.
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

@OriginatingElement(topLevelClass = AddressViewModel.class)
public final class AddressViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.sylavia.gadgetbazaar.ui.viewmodel.AddressViewModel";
        }
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        // This string key and the one KeyModule returns are the same literal, the view model's
        // fully qualified name; edit both together when the class is renamed or moved.
        @Binds
        @IntoMap
        @StringKey("com.sylavia.gadgetbazaar.ui.viewmodel.AddressViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(AddressViewModel addressViewModel);
    }

    private AddressViewModel_HiltModules() {
    }
}
