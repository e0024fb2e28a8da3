/*
 * Builds SearchViewModel instances for Hilt's ViewModel factory map. create asks the property
 * repository provider for an instance when it is called and passes it in; the SavedStateHandle is
 * not used.
 */
package com.telveza.vrhouse.measurement.feature.home.house.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.PropertyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<PropertyRepository> repository;

  @Inject
  SearchViewModel_AssistedFactory(Provider<PropertyRepository> repository) {
    this.repository = repository;
  }

  @Override
  public SearchViewModel create(SavedStateHandle handle) {
    return new SearchViewModel(repository.get());
  }
}
