package com.sylavia.gadgetbazaar;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of GadgetBazaarApp, as Hilt generates it for an @HiltAndroidApp application: it owns
 * the singleton component and injects the application in onCreate, before anything else runs.
 */
public abstract class Hilt_GadgetBazaarApp extends Application implements
    GeneratedComponentManagerHolder {
  /**
   * Makes injection run at most once per instance.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerGadgetBazaarApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GadgetBazaarApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((GadgetBazaarApp_GeneratedInjector) generatedComponent()).injectGadgetBazaarApp(UnsafeCasts.<GadgetBazaarApp>unsafeCast(this));
    }
  }
}
