/*
 * Exposes the flash-sale ViewModel key as a provider. provide takes the string from KeyModule and
 * checks that it is not null, get forwards to provide, and create returns the single shared
 * instance from InstanceHolder.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlashSaleViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static FlashSaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = FlashSaleViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null, so a faulty provides method fails at this call instead of later.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Class initialization of this holder runs once, on first access through create, which makes
   * INSTANCE lazy and unique.
   */
  public static final class InstanceHolder {
    private static final FlashSaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlashSaleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
