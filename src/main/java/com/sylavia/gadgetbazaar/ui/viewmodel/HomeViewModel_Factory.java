/*
 * Builds HomeViewModel from five repository providers: product, banner, flash sale, category and
 * brand. The constructor and create only store the providers. get resolves all five on each call
 * and passes them to newInstance, which invokes the HomeViewModel constructor directly. Because
 * every dependency passes through newInstance in one fixed order, any change to the HomeViewModel
 * constructor's parameters has to be made in the fields, in both factory signatures and in
 * newInstance together.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.BannerRepository;
import com.sylavia.gadgetbazaar.data.repository.BrandRepository;
import com.sylavia.gadgetbazaar.data.repository.CategoryRepository;
import com.sylavia.gadgetbazaar.data.repository.FlashSaleRepository;
import com.sylavia.gadgetbazaar.data.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each of the five provider fields stays unresolved until get runs, so building the factory
   * fetches no repositories.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<FlashSaleRepository> flashSaleRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<BrandRepository> brandRepositoryProvider;

  public HomeViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<FlashSaleRepository> flashSaleRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider) {
    // The assignments follow the parameter order, and the same order is used again by create, get
    // and newInstance.
    this.productRepositoryProvider = productRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.flashSaleRepositoryProvider = flashSaleRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves the providers left to right, product, banner, flash sale, category, then brand, and
    // builds a new HomeViewModel on every call. If any provider throws, no HomeViewModel is
    // created.
    return newInstance(productRepositoryProvider.get(), bannerRepositoryProvider.get(), flashSaleRepositoryProvider.get(), categoryRepositoryProvider.get(), brandRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ProductRepository> productRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<FlashSaleRepository> flashSaleRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider) {
    // Passes the providers through unchanged in the order the constructor expects.
    return new HomeViewModel_Factory(productRepositoryProvider, bannerRepositoryProvider, flashSaleRepositoryProvider, categoryRepositoryProvider, brandRepositoryProvider);
  }

  public static HomeViewModel newInstance(ProductRepository productRepository,
      BannerRepository bannerRepository, FlashSaleRepository flashSaleRepository,
      CategoryRepository categoryRepository, BrandRepository brandRepository) {
    // Arguments must stay in this order, because swapping two repositories of different types
    // would fail to compile but the order itself is fixed by the HomeViewModel constructor.
    return new HomeViewModel(productRepository, bannerRepository, flashSaleRepository, categoryRepository, brandRepository);
  }
}
