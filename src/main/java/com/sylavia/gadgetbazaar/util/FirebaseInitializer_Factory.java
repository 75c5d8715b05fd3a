/*
 * Dagger factory for FirebaseInitializer that reads the Context from a provider. Each get()
 * constructs a new FirebaseInitializer, which runs Firebase setup in its constructor, so the
 * calling component's scope decides how often that setup happens.
 */
package com.sylavia.gadgetbazaar.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseInitializer_Factory implements Factory<FirebaseInitializer> {
  private final Provider<Context> contextProvider;

  public FirebaseInitializer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseInitializer get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseInitializer_Factory create(Provider<Context> contextProvider) {
    return new FirebaseInitializer_Factory(contextProvider);
  }

  public static FirebaseInitializer newInstance(Context context) {
    return new FirebaseInitializer(context);
  }
}
