/*
 * Builds PrepareCaptureViewModel for the factory map filled by PrepareCaptureViewModel_HiltModule,
 * drawing a user repository and a property repository from injected providers.
 */
package com.telveza.vrhouse.measurement.feature.prepare;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;
import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PrepareCaptureViewModel_AssistedFactory implements ViewModelAssistedFactory<PrepareCaptureViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<PropertyRepository> repository;

  @Inject
  PrepareCaptureViewModel_AssistedFactory(Provider<UserRepository> userRepository,
      Provider<PropertyRepository> repository) {
    this.userRepository = userRepository;
    this.repository = repository;
  }

  @Override
  public PrepareCaptureViewModel create(SavedStateHandle handle) {
    // Each create asks both providers again, so every new view model gets whatever the graph
    // supplies then, passed in the order user repository, property repository.
    return new PrepareCaptureViewModel(userRepository.get(), repository.get());
  }
}
