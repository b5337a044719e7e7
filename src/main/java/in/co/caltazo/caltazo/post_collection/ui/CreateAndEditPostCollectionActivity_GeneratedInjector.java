/*
 * Declares the injection entry point for CreateAndEditPostCollectionActivity in the activity
 * component; passing an activity to its method fills that activity's injected members.
 */
package in.co.caltazo.caltazo.post_collection.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateAndEditPostCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateAndEditPostCollectionActivity_GeneratedInjector {
  void injectCreateAndEditPostCollectionActivity(
      CreateAndEditPostCollectionActivity createAndEditPostCollectionActivity);
}
