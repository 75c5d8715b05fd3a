/*
 * Builds CartViewModel instances from two injected providers, one for the cart repository and one
 * for the product repository. The static create method wraps the providers in a factory. get
 * resolves both providers and passes the results to newInstance, and newInstance calls the
 * constructor directly, so a caller that already holds concrete repositories can skip the
 * providers.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.CartRepository;
import com.sylavia.gadgetbazaar.data.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * The providers are kept unresolved, so no repository is fetched until get runs.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public CartViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // Arguments are resolved in constructor order, cart repository first, and every call builds a
    // new CartViewModel.
    return newInstance(cartRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new CartViewModel_Factory(cartRepositoryProvider, productRepositoryProvider);
  }

  public static CartViewModel newInstance(CartRepository cartRepository,
      ProductRepository productRepository) {
    return new CartViewModel(cartRepository, productRepository);
  }
}
