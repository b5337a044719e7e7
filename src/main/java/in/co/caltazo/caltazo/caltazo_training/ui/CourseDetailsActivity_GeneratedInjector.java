/*
 * Hilt entry point installed in the activity component, exposing one method that injects the
 * fields of CourseDetailsActivity.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CourseDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CourseDetailsActivity_GeneratedInjector {
  void injectCourseDetailsActivity(CourseDetailsActivity courseDetailsActivity);
}
