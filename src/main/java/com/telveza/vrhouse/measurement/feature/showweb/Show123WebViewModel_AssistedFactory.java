/*
 * Builds Show123WebViewModel for the factory map filled by Show123WebViewModel_HiltModule, from a
 * property repository taken out of its provider.
 */
package com.telveza.vrhouse.measurement.feature.showweb;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class Show123WebViewModel_AssistedFactory implements ViewModelAssistedFactory<Show123WebViewModel> {
  private final Provider<PropertyRepository> propertyRepository;

  @Inject
  Show123WebViewModel_AssistedFactory(Provider<PropertyRepository> propertyRepository) {
    this.propertyRepository = propertyRepository;
  }

  @Override
  public Show123WebViewModel create(SavedStateHandle handle) {
    // The provider is asked here rather than in the constructor, so each view model gets the
    // repository supplied at creation time.
    return new Show123WebViewModel(propertyRepository.get());
  }
}
