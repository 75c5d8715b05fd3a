/*
 * Builds ConsentViewModel from a provider of the Application and a provider of ActivityProvider.
 * create wraps the two providers, get resolves both on each call and forwards them to newInstance,
 * and newInstance calls the constructor directly.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentViewModel_Factory implements Factory<ConsentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActivityProvider> activityProvider;

  public ConsentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ActivityProvider> activityProvider) {
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConsentViewModel get() {
    // The Application is resolved before the activity provider, matching the constructor's
    // parameter order, and a new ConsentViewModel results each time.
    return newInstance(applicationProvider.get(), activityProvider.get());
  }

  public static ConsentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ActivityProvider> activityProvider) {
    return new ConsentViewModel_Factory(applicationProvider, activityProvider);
  }

  public static ConsentViewModel newInstance(Application application,
      ActivityProvider activityProvider) {
    return new ConsentViewModel(application, activityProvider);
  }
}
