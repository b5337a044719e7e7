/*
 * Entry point installed in the activity component. Its single method fills the injected fields of
 * a FixedFeedDataActivity, and Hilt_FixedFeedDataActivity casts its component to this interface to
 * call it.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FixedFeedDataActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FixedFeedDataActivity_GeneratedInjector {
  void injectFixedFeedDataActivity(FixedFeedDataActivity fixedFeedDataActivity);
}
