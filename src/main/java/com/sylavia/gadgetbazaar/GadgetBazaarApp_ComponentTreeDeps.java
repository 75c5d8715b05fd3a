/*
 * Records which component definitions make up the Hilt component tree for the application class.
 * The class itself is empty, so the ComponentTreeDeps annotation holds all of its content. The
 * fifteen define-component entries name eight components and seven builders. They match the eight
 * component classes and seven Builder interfaces declared in GadgetBazaarApp_HiltComponents.
 */
package com.sylavia.gadgetbazaar;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

@ComponentTreeDeps(
    rootDeps = {}, // GadgetBazaarApp's aggregated root, made only by Hilt's processor, which does not run here
   defineComponentDeps = {
      _dagger_hilt_android_components_ActivityComponent.class,
      _dagger_hilt_android_components_ActivityRetainedComponent.class,
      _dagger_hilt_android_components_FragmentComponent.class,
      _dagger_hilt_android_components_ServiceComponent.class,
      _dagger_hilt_android_components_ViewComponent.class,
      _dagger_hilt_android_components_ViewModelComponent.class,
      _dagger_hilt_android_components_ViewWithFragmentComponent.class,
      _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
      _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
      _dagger_hilt_components_SingletonComponent.class
  },
   aggregatedDeps = {} /* placeholders of the aggregated-deps classes that only Hilt's processor makes and reads:
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class,
      AggregatedDepsModule.class,
      GeneratedAggregatedDeps.class,
      AggregatedDepsModule.class
  */
)
public final class GadgetBazaarApp_ComponentTreeDeps {
}
