/*
 * Fills the appViewModel field of an EditPropertyInfoActivity: injectMembers fetches an
 * AppViewModel from the Provider and hands it to the static injectAppViewModel, which performs the
 * plain field assignment.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary;

import com.telveza.vrhouse.measurement.data.AppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditPropertyInfoActivity_MembersInjector implements MembersInjector<EditPropertyInfoActivity> {
  private final Provider<AppViewModel> appViewModelProvider;

  public EditPropertyInfoActivity_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<EditPropertyInfoActivity> create(
      Provider<AppViewModel> appViewModelProvider) {
    return new EditPropertyInfoActivity_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(EditPropertyInfoActivity instance) {
    // get() runs on every injection, so whether activities share one AppViewModel depends on the
    // provider's scope.
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  public static void injectAppViewModel(EditPropertyInfoActivity instance,
      AppViewModel appViewModel) {
    // The field is written directly, so it must stay visible within this package.
    instance.appViewModel = appViewModel;
  }
}
