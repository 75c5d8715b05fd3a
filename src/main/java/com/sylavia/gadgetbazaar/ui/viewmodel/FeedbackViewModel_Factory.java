/*
 * Builds FeedbackViewModel from a provider of a Context. create wraps the provider, get resolves
 * the Context on each call and passes it to newInstance, and newInstance calls the constructor
 * directly.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<Context> contextProvider;

  public FeedbackViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call asks the provider for a Context and constructs a new FeedbackViewModel with it.
    return newInstance(contextProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<Context> contextProvider) {
    return new FeedbackViewModel_Factory(contextProvider);
  }

  public static FeedbackViewModel newInstance(Context context) {
    return new FeedbackViewModel(context);
  }
}
