// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha, not served): gives every Hilt activity and
// fragment a default ViewModel factory that builds the view models bound by the *_HiltModule classes
// (map key = the view model's class name) and leaves the others to the plain SavedStateViewModelFactory.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public interface ActivityRetainedModule {
    @Multibinds
    Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactories();
  }

  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class ActivityModule {
    @Provides
    @IntoSet
    @DefaultActivityViewModelFactory
    static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
      Bundle args = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      return new Factory((ComponentActivity) activity, application, args, factories);
    }
  }

  @Module
  @InstallIn(FragmentComponent.class)
  public abstract static class FragmentModule {
    @Provides
    @IntoSet
    @DefaultFragmentViewModelFactory
    static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
      return new Factory(fragment, application, fragment.getArguments(), factories);
    }
  }

  static final class Factory implements ViewModelProvider.Factory {
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;
    private final SavedStateViewModelFactory plain;
    private final AbstractSavedStateViewModelFactory assisted;

    Factory(SavedStateRegistryOwner owner, Application application, Bundle args,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
      this.factories = factories;
      this.plain = new SavedStateViewModelFactory(application, owner, args);
      this.assisted = new AbstractSavedStateViewModelFactory(owner, args) {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
            @NonNull SavedStateHandle handle) {
          return (T) factories.get(modelClass.getCanonicalName()).get().create(handle);
        }
      };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return factories.containsKey(modelClass.getCanonicalName()) ? assisted.create(modelClass) : plain.create(modelClass);
    }
  }
}
