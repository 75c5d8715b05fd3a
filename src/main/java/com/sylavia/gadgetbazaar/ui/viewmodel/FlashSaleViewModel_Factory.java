/*
 * Builds FlashSaleViewModel from a provider of the flash-sale repository. create wraps the
 * provider, get resolves it on each call and hands the repository to newInstance, and newInstance
 * calls the constructor directly for callers that already have a repository.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashSaleViewModel_Factory implements Factory<FlashSaleViewModel> {
  private final Provider<FlashSaleRepository> flashSaleRepositoryProvider;

  public FlashSaleViewModel_Factory(Provider<FlashSaleRepository> flashSaleRepositoryProvider) {
    this.flashSaleRepositoryProvider = flashSaleRepositoryProvider;
  }

  @Override
  public FlashSaleViewModel get() {
    // Each call constructs a new FlashSaleViewModel around whatever repository the provider
    // returns then.
    return newInstance(flashSaleRepositoryProvider.get());
  }

  public static FlashSaleViewModel_Factory create(
      Provider<FlashSaleRepository> flashSaleRepositoryProvider) {
    return new FlashSaleViewModel_Factory(flashSaleRepositoryProvider);
  }

  public static FlashSaleViewModel newInstance(FlashSaleRepository flashSaleRepository) {
    return new FlashSaleViewModel(flashSaleRepository);
  }
}
