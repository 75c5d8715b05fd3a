/*
 * Builds FavoritesViewModel from two providers, one for the product repository and one for the
 * user repository. create packages the providers into a factory. get resolves both each time and
 * passes them to newInstance, which calls the constructor and is also usable directly by code that
 * holds concrete repositories.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.ProductRepository;
import com.sylavia.gadgetbazaar.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FavoritesViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The providers are only stored here, and nothing is resolved until get is called.
    this.productRepositoryProvider = productRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // The product repository is resolved first and the user repository second, in constructor
    // order, and every call returns a new FavoritesViewModel.
    return newInstance(productRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static FavoritesViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FavoritesViewModel_Factory(productRepositoryProvider, userRepositoryProvider);
  }

  public static FavoritesViewModel newInstance(ProductRepository productRepository,
      UserRepository userRepository) {
    return new FavoritesViewModel(productRepository, userRepository);
  }
}
