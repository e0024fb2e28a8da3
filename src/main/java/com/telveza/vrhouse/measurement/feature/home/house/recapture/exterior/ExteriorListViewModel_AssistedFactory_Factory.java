/*
 * Supplies ExteriorListViewModel_AssistedFactory objects to Dagger. create returns one shared
 * Factory kept in a nested holder class, while get and newInstance each build a fresh assisted
 * factory.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExteriorListViewModel_AssistedFactory_Factory implements Factory<ExteriorListViewModel_AssistedFactory> {
  @Override
  public ExteriorListViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ExteriorListViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExteriorListViewModel_AssistedFactory newInstance() {
    return new ExteriorListViewModel_AssistedFactory();
  }

  // The holder class is initialized on first access to INSTANCE, so JVM class loading creates the
  // shared Factory lazily and only once.
  private static final class InstanceHolder {
    private static final ExteriorListViewModel_AssistedFactory_Factory INSTANCE = new ExteriorListViewModel_AssistedFactory_Factory();
  }
}
