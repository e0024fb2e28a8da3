/*
 * Builds EditPropertyInfoViewModel instances for Hilt's view-model factory from a user repository
 * and a property repository, holding Providers so each repository is resolved when a view model is
 * created rather than when this factory is built.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;
import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditPropertyInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<EditPropertyInfoViewModel> {
  private final Provider<UserRepository> repository;

  private final Provider<PropertyRepository> propertyRepository;

  @Inject
  EditPropertyInfoViewModel_AssistedFactory(Provider<UserRepository> repository,
      Provider<PropertyRepository> propertyRepository) {
    this.repository = repository;
    this.propertyRepository = propertyRepository;
  }

  @Override
  public EditPropertyInfoViewModel create(SavedStateHandle handle) {
    // Both providers are queried anew for each view model; the SavedStateHandle is not passed on.
    return new EditPropertyInfoViewModel(repository.get(), propertyRepository.get());
  }
}
