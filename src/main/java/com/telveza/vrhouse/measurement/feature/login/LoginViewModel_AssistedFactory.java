/*
 * Creates LoginViewModel for Hilt's view-model factory map, taking a UserRepository from its
 * provider on each create call.
 */
package com.telveza.vrhouse.measurement.feature.login;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.telveza.vrhouse.measurement.data.repository.UserRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<UserRepository> userRepository;

  @Inject
  LoginViewModel_AssistedFactory(Provider<UserRepository> userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    // Each call asks the provider again, so each view model gets whatever instance the provider
    // yields then.
    return new LoginViewModel(userRepository.get());
  }
}
