/*
 * Declares a Hilt entry point installed in the activity component, whose single method injects the
 * @Inject fields of a CaltaZoTrainingActivity.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CaltaZoTrainingActivity.class
)
public interface CaltaZoTrainingActivity_GeneratedInjector {
  void injectCaltaZoTrainingActivity(CaltaZoTrainingActivity caltaZoTrainingActivity);
}
