/*
 * Declares the hook through which an EditPropertyInfoActivity receives its injected members.
 */
package com.telveza.vrhouse.measurement.feature.home.house.supplementary;

public interface EditPropertyInfoActivity_GeneratedInjector {
  void injectEditPropertyInfoActivity(EditPropertyInfoActivity editPropertyInfoActivity);
}
