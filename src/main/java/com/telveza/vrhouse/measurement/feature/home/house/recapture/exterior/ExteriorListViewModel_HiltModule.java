/*
 * Registers ExteriorListViewModel_AssistedFactory in Dagger's map of view-model factories, keyed
 * by the view model's fully qualified class name, inside the activity-retained component that
 * outlives configuration changes.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface ExteriorListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ExteriorListViewModel_AssistedFactory factory);
}
