/*
 * Registers Show123WebViewModel_AssistedFactory in the multibound map of view model factories for
 * the activity-retained component, keyed by the view model's fully qualified class name.
 */
package com.telveza.vrhouse.measurement.feature.showweb;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface Show123WebViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.telveza.vrhouse.measurement.feature.showweb.Show123WebViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      Show123WebViewModel_AssistedFactory factory);
}
