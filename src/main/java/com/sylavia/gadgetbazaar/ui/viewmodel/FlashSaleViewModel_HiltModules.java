/*
 * Registers FlashSaleViewModel for Hilt's ViewModel lookup through two nested modules keyed by the
 * same fully qualified class name. BindsModule is installed in the ViewModel component and binds
 * the injected instance into the ViewModel map. KeyModule is installed in the activity-retained
 * component and contributes the matching name to the key set, so each key there has a map entry to
 * resolve.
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
    topLevelClass = FlashSaleViewModel.class
)
public final class FlashSaleViewModel_HiltModules {
  /**
   * The constructor is private because the class is only a holder for the nested modules.
   */
  private FlashSaleViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sylavia.gadgetbazaar.ui.viewmodel.FlashSaleViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FlashSaleViewModel vm);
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
      return "com.sylavia.gadgetbazaar.ui.viewmodel.FlashSaleViewModel";
    }
  }
}
