/*
 * Builds ExteriorListViewModel instances for Hilt's view-model factory; it needs no dependencies
 * and does not use the SavedStateHandle it receives.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class ExteriorListViewModel_AssistedFactory implements ViewModelAssistedFactory<ExteriorListViewModel> {
  @Inject
  ExteriorListViewModel_AssistedFactory() {
  }

  @Override
  public ExteriorListViewModel create(SavedStateHandle handle) {
    // Returns a new view model on each call; nothing is cached here.
    return new ExteriorListViewModel();
  }
}
