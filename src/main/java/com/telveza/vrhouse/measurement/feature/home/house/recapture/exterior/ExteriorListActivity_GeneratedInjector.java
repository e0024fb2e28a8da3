/*
 * Declares the hook through which an ExteriorListActivity receives its injected members.
 */
package com.telveza.vrhouse.measurement.feature.home.house.recapture.exterior;

public interface ExteriorListActivity_GeneratedInjector {
  void injectExteriorListActivity(ExteriorListActivity exteriorListActivity);
}
