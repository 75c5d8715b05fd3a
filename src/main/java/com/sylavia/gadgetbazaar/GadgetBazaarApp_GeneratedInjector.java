/*
 * Entry point installed in SingletonComponent whose one method injects the application object;
 * SingletonC implements it.
 */
package com.sylavia.gadgetbazaar;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GadgetBazaarApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface GadgetBazaarApp_GeneratedInjector {
  void injectGadgetBazaarApp(GadgetBazaarApp gadgetBazaarApp);
}
