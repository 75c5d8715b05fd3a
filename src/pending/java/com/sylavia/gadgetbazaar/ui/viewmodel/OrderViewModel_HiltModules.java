package com.sylavia.gadgetbazaar.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OrderViewModel.class
)
public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts OrderViewModel into the view model map so the ViewModelComponent can build it on
     * request.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must equal OrderViewModel's fully qualified class name, because the key is
     * matched against that name.
     */
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.sylavia.gadgetbazaar.ui.viewmodel.OrderViewModel";
    }
  }
}
