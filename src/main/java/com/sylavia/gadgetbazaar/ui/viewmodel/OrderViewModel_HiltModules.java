/*
 * Registers OrderViewModel with Hilt's view model lookup through two modules that use one
 * class-name string. BindsModule, installed in ViewModelComponent, puts the injected
 * OrderViewModel into the ViewModel map under that string. KeyModule, installed in
 * ActivityRetainedComponent, adds the same string to the key set. Both literals must stay
 * identical to the class's full name so the two registrations name the same entry.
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

@OriginatingElement(
    topLevelClass = OrderViewModel.class
)
public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel";
    }
  }
}
