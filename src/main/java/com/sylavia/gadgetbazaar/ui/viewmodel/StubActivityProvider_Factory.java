/*
 * Dagger factory for StubActivityProvider. create() returns one shared factory held in a nested
 * class, while get() and newInstance() construct a fresh StubActivityProvider on each call, so any
 * single-instance behaviour must come from the component that uses this factory.
 */
package com.sylavia.gadgetbazaar.ui.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StubActivityProvider_Factory implements Factory<StubActivityProvider> {
  @Override
  public StubActivityProvider get() {
    return newInstance();
  }

  public static StubActivityProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StubActivityProvider newInstance() {
    return new StubActivityProvider();
  }

  public static final class InstanceHolder {
    private static final StubActivityProvider_Factory INSTANCE = new StubActivityProvider_Factory();

    private InstanceHolder() {
    }

    public static StubActivityProvider_Factory getInstance() {
        return INSTANCE;
    }
  }
}
