package com.sylavia.gadgetbazaar.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryViewModel.class
)
public final class CategoryViewModel_HiltModules {
  private CategoryViewModel_HiltModules() {
  }

  /**
   * Binds CategoryViewModel into the ViewModel map of the per-ViewModel component.
   */
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(CategoryViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is CategoryViewModel's fully qualified name as a literal; renaming or moving the
     * class needs the same edit here.
     */
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.sylavia.gadgetbazaar.ui.viewmodel.CategoryViewModel";
    }
  }
}
