/*
 * Declares the activity-component entry point through which CaltaZoShotsActivity receives its
 * injected fields.
 */
package in.co.caltazo.caltazo.shots;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CaltaZoShotsActivity.class
)
@GeneratedEntryPoint
public interface CaltaZoShotsActivity_GeneratedInjector {
  /**
   * Reached from Hilt_CaltaZoShotsActivity.inject, which casts the activity's component to this
   * interface and calls this method with the activity itself.
   */
  void injectCaltaZoShotsActivity(CaltaZoShotsActivity caltaZoShotsActivity);
}
