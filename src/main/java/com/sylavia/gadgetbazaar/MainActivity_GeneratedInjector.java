/*
 * Entry point installed in ActivityComponent whose one method injects a MainActivity; ActivityC
 * implements it, which the cast in Hilt_MainActivity relies on.
 */
package com.sylavia.gadgetbazaar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
