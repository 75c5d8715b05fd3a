/*
 * Fills the firebaseInitializer field of a GadgetBazaarApp. injectMembers takes one
 * FirebaseInitializer from the provider and passes it to the static injectFirebaseInitializer,
 * which assigns the field directly. Because of that direct assignment, the field cannot be
 * private.
 */
package com.sylavia.gadgetbazaar;

import com.sylavia.gadgetbazaar.util.FirebaseInitializer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GadgetBazaarApp_MembersInjector implements MembersInjector<GadgetBazaarApp> {
  private final Provider<FirebaseInitializer> firebaseInitializerProvider;

  public GadgetBazaarApp_MembersInjector(
      Provider<FirebaseInitializer> firebaseInitializerProvider) {
    this.firebaseInitializerProvider = firebaseInitializerProvider;
  }

  public static MembersInjector<GadgetBazaarApp> create(
      Provider<FirebaseInitializer> firebaseInitializerProvider) {
    return new GadgetBazaarApp_MembersInjector(firebaseInitializerProvider);
  }

  @Override
  public void injectMembers(GadgetBazaarApp instance) {
    // The provider is queried on every injection, so whether two injections share one instance
    // depends on its scoping.
    injectFirebaseInitializer(instance, firebaseInitializerProvider.get());
  }

  public static void injectFirebaseInitializer(GadgetBazaarApp instance,
      FirebaseInitializer firebaseInitializer) {
    instance.firebaseInitializer = firebaseInitializer;
  }
}
