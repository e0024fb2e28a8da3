/*
 * Supplies EditPropertyInfoViewModel_AssistedFactory objects to Dagger from two repository
 * Providers. create wraps the providers in a new Factory, and get forwards them through
 * newInstance, so each get builds a fresh assisted factory that holds the providers themselves
 * rather than repository instances.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;
import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditPropertyInfoViewModel_AssistedFactory_Factory implements Factory<EditPropertyInfoViewModel_AssistedFactory> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  public EditPropertyInfoViewModel_AssistedFactory_Factory(Provider<UserRepository> repositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public EditPropertyInfoViewModel_AssistedFactory get() {
    // Passes the Provider objects, not their values, so no repository is resolved until the
    // assisted factory's create runs.
    return newInstance(repositoryProvider, propertyRepositoryProvider);
  }

  public static EditPropertyInfoViewModel_AssistedFactory_Factory create(
      Provider<UserRepository> repositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new EditPropertyInfoViewModel_AssistedFactory_Factory(repositoryProvider, propertyRepositoryProvider);
  }

  // Static entry point for callers that already hold both providers and want an assisted factory
  // without the Factory wrapper.
  public static EditPropertyInfoViewModel_AssistedFactory newInstance(
      Provider<UserRepository> repositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider) {
    return new EditPropertyInfoViewModel_AssistedFactory(repositoryProvider, propertyRepositoryProvider);
  }
}
