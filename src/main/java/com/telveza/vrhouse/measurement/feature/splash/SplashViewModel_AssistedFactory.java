/*
 * Builds SplashViewModel for the factory map filled by SplashViewModel_HiltModule, from a user
 * repository and a property repository taken out of their providers.
 */
package com.telveza.vrhouse.measurement.feature.splash;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;
import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SplashViewModel_AssistedFactory implements ViewModelAssistedFactory<SplashViewModel> {
  private final Provider<UserRepository> repository;
  private final Provider<PropertyRepository> propertyRepository;

  @Inject
  SplashViewModel_AssistedFactory(Provider<UserRepository> repository, Provider<PropertyRepository> propertyRepository) {
    this.repository = repository;
    this.propertyRepository = propertyRepository;
  }

  @Override
  public SplashViewModel create(SavedStateHandle handle) {
    // Both providers are asked at each create, and their values go to the constructor in this
    // order: user repository first, property repository second.
    return new SplashViewModel(repository.get(), propertyRepository.get());
  }
}
