/*
 * Dagger factory that creates ProductViewModel from four repository providers: product, cart, user
 * and flash sale. The constructor and create() only store the providers, so no repository is
 * fetched until get() runs. Each get() pulls one instance from every provider in that fixed order
 * and passes them to newInstance, which calls the view model constructor with the same argument
 * order.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.CartRepository;
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository;
import com.sylavia.gadgetbazaar.data.repository.ProductRepository;
import com.sylavia.gadgetbazaar.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FlashSaleRepository> flashSaleRepositoryProvider;

  public ProductViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlashSaleRepository> flashSaleRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.flashSaleRepositoryProvider = flashSaleRepositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    // The providers are queried on every call, so two get() calls build two view models, and those
    // share repositories only if the providers return the same objects.
    return newInstance(productRepositoryProvider.get(), cartRepositoryProvider.get(), userRepositoryProvider.get(), flashSaleRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlashSaleRepository> flashSaleRepositoryProvider) {
    return new ProductViewModel_Factory(productRepositoryProvider, cartRepositoryProvider, userRepositoryProvider, flashSaleRepositoryProvider);
  }

  /**
   * The argument order must match the ProductViewModel constructor; because the four types differ,
   * a swapped pair would not compile.
   */
  public static ProductViewModel newInstance(ProductRepository productRepository,
      CartRepository cartRepository, UserRepository userRepository,
      FlashSaleRepository flashSaleRepository) {
    return new ProductViewModel(productRepository, cartRepository, userRepository, flashSaleRepository);
  }
}
