/*
 * Supplies DeleteAccountViewModel_AssistedFactory objects to Dagger from a UserRepository
 * Provider: create wraps the provider in a new Factory, and each get call forwards it through
 * newInstance to build a fresh assisted factory.
 */
package com.telveza.vrhouse.measurement.feature.home.self.deleteaccount;

import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeleteAccountViewModel_AssistedFactory_Factory implements Factory<DeleteAccountViewModel_AssistedFactory> {
  private final Provider<UserRepository> repositoryProvider;

  public DeleteAccountViewModel_AssistedFactory_Factory(
      Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountViewModel_AssistedFactory get() {
    // The Provider itself is handed on, so the repository is resolved later, inside the assisted
    // factory's create.
    return newInstance(repositoryProvider);
  }

  public static DeleteAccountViewModel_AssistedFactory_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new DeleteAccountViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static DeleteAccountViewModel_AssistedFactory newInstance(
      Provider<UserRepository> repositoryProvider) {
    return new DeleteAccountViewModel_AssistedFactory(repositoryProvider);
  }
}
