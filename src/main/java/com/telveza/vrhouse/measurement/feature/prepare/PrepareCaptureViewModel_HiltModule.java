/*
 * Registers PrepareCaptureViewModel_AssistedFactory in the multibound map of view model factories
 * for the activity-retained component, keyed by the view model's fully qualified class name.
 */
package com.telveza.vrhouse.measurement.feature.prepare;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface PrepareCaptureViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(PrepareCaptureViewModel_AssistedFactory factory);
}
