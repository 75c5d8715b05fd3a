/*
 * Dagger factory that builds OrderViewModel from an OrderRepository provider. Each get() asks the
 * provider for a repository and constructs a new view model, so any sharing of repositories comes
 * from the provider. newInstance lets callers that already hold a repository skip the provider.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import com.sylavia.gadgetbazaar.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider);
  }

  public static OrderViewModel newInstance(OrderRepository orderRepository) {
    return new OrderViewModel(orderRepository);
  }
}
