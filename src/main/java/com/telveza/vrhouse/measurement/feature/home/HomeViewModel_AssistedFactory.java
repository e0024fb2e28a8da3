/*
 * Builds HomeViewModel instances for Hilt's ViewModel factory map. The constructor gets providers
 * for the user and property repositories, and create asks each provider for an instance and passes
 * both to the view model. The SavedStateHandle argument is not passed on.
 */
package com.telveza.vrhouse.measurement.feature.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;
import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<UserRepository> repository;

  private final Provider<PropertyRepository> propertyRepository;

  @Inject
  HomeViewModel_AssistedFactory(Provider<UserRepository> repository,
      Provider<PropertyRepository> propertyRepository) {
    this.repository = repository;
    this.propertyRepository = propertyRepository;
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    // The providers are read on each call rather than when the factory is built, so each new view
    // model gets whatever instances the providers give at that moment.
    return new HomeViewModel(repository.get(), propertyRepository.get());
  }
}
