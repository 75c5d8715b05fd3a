/*
 * Dagger factory for ActivityProviderImpl that takes the Application from a provider. Each get()
 * fetches the Application and builds a new ActivityProviderImpl, and every construction registers
 * another set of lifecycle callbacks on that Application.
 */
package com.sylavia.gadgetbazaar.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityProviderImpl_Factory implements Factory<ActivityProviderImpl> {
  private final Provider<Application> applicationProvider;

  public ActivityProviderImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityProviderImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static ActivityProviderImpl_Factory create(Provider<Application> applicationProvider) {
    return new ActivityProviderImpl_Factory(applicationProvider);
  }

  public static ActivityProviderImpl newInstance(Application application) {
    return new ActivityProviderImpl(application);
  }
}
