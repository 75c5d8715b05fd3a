/*
 * Builds AllProductsViewModel with a ProductRepository: the factory stores a Provider given at
 * creation, and each get() asks that Provider for a repository before constructing a new view
 * model. Unlike the dependency-free factories, create() makes a new factory per call.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllProductsViewModel_Factory implements Factory<AllProductsViewModel> {
    @Override
    public AllProductsViewModel get() {
        return newInstance(this.productRepositoryProvider.get());
    }

    private final Provider<ProductRepository> productRepositoryProvider;

    public AllProductsViewModel_Factory(Provider<ProductRepository> provider) {
        this.productRepositoryProvider = provider;
    }

    public static AllProductsViewModel_Factory create(Provider<ProductRepository> provider) {
        return new AllProductsViewModel_Factory(provider);
    }

    public static AllProductsViewModel newInstance(ProductRepository productRepository) {
        return new AllProductsViewModel(productRepository);
    }
}
