/*
 * Builds DeleteAccountViewModel instances for Hilt's view-model factory from a UserRepository
 * Provider, resolving the repository once for each view model created.
 */
package com.telveza.vrhouse.measurement.feature.home.self.deleteaccount;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DeleteAccountViewModel_AssistedFactory implements ViewModelAssistedFactory<DeleteAccountViewModel> {
  private final Provider<UserRepository> repository;

  @Inject
  DeleteAccountViewModel_AssistedFactory(Provider<UserRepository> repository) {
    this.repository = repository;
  }

  @Override
  public DeleteAccountViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed to the view model, and get() runs on every call.
    return new DeleteAccountViewModel(repository.get());
  }
}
