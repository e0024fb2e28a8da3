/*
 * Declares the Dagger component tree that Hilt builds the app's object graph from. ApplicationC is
 * the singleton root, ActivityRetainedC and ServiceC sit below it, ActivityC below
 * ActivityRetainedC, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC.
 * Each parent-child link comes from a small builder module that names the child in its
 * subcomponents list and binds the child's Builder to Hilt's generic builder type. The framework's
 * component managers then reach those builders through the entry-point interfaces each component
 * implements. The screen injector interfaces on ActivityC and FragmentC give those components a
 * members-injection method for every listed activity, fragment and dialog.
 */
package com.telveza.vrhouse.measurement;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.telveza.vrhouse.measurement.feature.backup.BackupActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.backup.BackupViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.bind.BindCameraActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.bind.BindCameraViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.blank.BlankActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.blank.BlankViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.cameralist.CameraListActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.cameralist.CameraListViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.dialog.housemenu.HouseMenuViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.dialog.update.UpdateDialog_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.HomeActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.HomeViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.HouseFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.HouseViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.edit.EditFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.edit.EditViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.filter.FilterFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.filter.FilterViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.houseinfo.HouseInfoViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.link.LinkFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.link.LinkViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.list.HouseListFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.list.HouseListViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.multiupload.MultiSelectViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.recapture.ReCaptureViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior.ExteriorListViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.search.SearchFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.search.SearchViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.showweb.ShowWebViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.supplementary.EditPropertyInfoViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.house.supplementary.SupplementaryViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.self.SelfFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.self.SelfViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.self.camerasetting.CameraSettingViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.self.capturesetting.CaptureSettingViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.self.deleteaccount.DeleteAccountViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.self.firmware.FirmwareUpdateModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoFragment_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.home.self.userinfo.UserInfoViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.login.LoginActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.login.LoginViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.permission.PermissionActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.permission.PermissionViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.precheck.PreCheckViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.prepare.PrepareCaptureViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.showweb.Show123WebViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.splash.SplashActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.splash.SplashViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.uploading.MultiUploadViewModel_HiltModule;
import com.telveza.vrhouse.measurement.feature.uploading.UploadingActivity_GeneratedInjector;
import com.telveza.vrhouse.measurement.feature.uploading.UploadingViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components, so it is final and cannot be
 * instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Installing this module makes ActivityRetainedC a child of the installing component, which is
   * ApplicationC. The binding lets Hilt ask for the framework-level
   * ActivityRetainedComponentBuilder without knowing this app's concrete Builder type.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * ServiceC is installed by ApplicationC, so services get a component that sees application-level
   * bindings but nothing scoped to activities.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC can resolve the view model bindings and
   * retained-scope objects above it.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed by ActivityC, so fragment components can resolve activity bindings through their
   * parent.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC a sibling of FragmentC rather than its child.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so views created inside a fragment get that fragment's bindings as
   * well.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }

  /**
   * Holds every *_HiltModule, so view model bindings live at the retained level and the ActivityC
   * and FragmentC factories can all see them. A view model whose module is missing from this list
   * has no binding in the tree. ActivityCBuilderModule makes ActivityC a child here.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          BackupViewModel_HiltModule.class,
          BindCameraViewModel_HiltModule.class,
          BlankViewModel_HiltModule.class,
          CameraListViewModel_HiltModule.class,
          CameraSettingViewModel_HiltModule.class,
          CaptureSettingViewModel_HiltModule.class,
          DeleteAccountViewModel_HiltModule.class,
          EditPropertyInfoViewModel_HiltModule.class,
          EditViewModel_HiltModule.class,
          ExteriorListViewModel_HiltModule.class,
          FilterViewModel_HiltModule.class,
          FirmwareUpdateModel_HiltModule.class,
          HomeViewModel_HiltModule.class,
          HouseInfoViewModel_HiltModule.class,
          HouseListViewModel_HiltModule.class,
          HouseMenuViewModel_HiltModule.class,
          HouseViewModel_HiltModule.class,
          LinkViewModel_HiltModule.class,
          LoginViewModel_HiltModule.class,
          MultiSelectViewModel_HiltModule.class,
          MultiUploadViewModel_HiltModule.class,
          PermissionViewModel_HiltModule.class,
          PreCheckViewModel_HiltModule.class,
          PrepareCaptureViewModel_HiltModule.class,
          ReCaptureViewModel_HiltModule.class,
          SearchViewModel_HiltModule.class,
          SelfViewModel_HiltModule.class,
          Show123WebViewModel_HiltModule.class,
          ShowWebViewModel_HiltModule.class,
          SplashViewModel_HiltModule.class,
          SupplementaryViewModel_HiltModule.class,
          UploadingViewModel_HiltModule.class,
          UserInfoViewModel_HiltModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. The inherited ActivityRetainedComponentBuilder interface
    // supplies build(), which creates one retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The two view model factory modules give the activity default view model factories, and the two
   * builder modules attach FragmentC and ViewC. Implementing every listed activity injector lets
   * one component type inject any of those activities. Hilt casts the component to the activity's
   * injector interface, so an activity missing from this list cannot be injected.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements BackupActivity_GeneratedInjector,
      BindCameraActivity_GeneratedInjector,
      BlankActivity_GeneratedInjector,
      CameraListActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      ExteriorListActivity_GeneratedInjector,
      EditPropertyInfoActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      PermissionActivity_GeneratedInjector,
      PreCheckActivity_GeneratedInjector,
      PrepareCaptureActivity_GeneratedInjector,
      Show123WebActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      UploadingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Through ActivityComponentBuilder, callers seed the Activity instance before build(), which
    // makes that activity available as a binding inside this component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Covers the listed fragments and UpdateDialog, each injected through the interface it
   * implements. The fragment-level factory modules give fragments their own view model factories,
   * which draw on the same retained-level bindings. ViewWithFragmentCBuilderModule attaches views
   * that belong to a fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          DefaultViewModelFactories.FragmentModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements UpdateDialog_GeneratedInjector,
      HouseFragment_GeneratedInjector,
      EditFragment_GeneratedInjector,
      FilterFragment_GeneratedInjector,
      HouseInfoFragment_GeneratedInjector,
      LinkFragment_GeneratedInjector,
      HouseListFragment_GeneratedInjector,
      ReCaptureFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ShowWebFragment_GeneratedInjector,
      SupplementaryFragment_GeneratedInjector,
      SelfFragment_GeneratedInjector,
      CameraSettingFragment_GeneratedInjector,
      FirmwareFragment_GeneratedInjector,
      UserInfoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Through FragmentComponentBuilder, callers seed the Fragment instance before build().
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no modules or injectors, so it exposes only its seeded view plus the bindings it
   * inherits from FragmentC and the components above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Through ViewWithFragmentComponentBuilder, callers seed the View before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Its parent is ActivityC, so no fragment bindings can be reached from here.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Through ViewComponentBuilder, callers seed the View before build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A direct child of ApplicationC that declares no injectors, so only application-level bindings
   * are reachable and no activity or view model bindings are.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Through ServiceComponentBuilder, callers seed the Service before build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
