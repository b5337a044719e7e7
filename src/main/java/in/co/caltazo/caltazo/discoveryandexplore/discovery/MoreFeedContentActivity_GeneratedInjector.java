/*
 * Entry point installed in the activity component, whose only method fills the injected fields of
 * a MoreFeedContentActivity. Hilt_MoreFeedContentActivity reaches it by casting its component to
 * this interface.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreFeedContentActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MoreFeedContentActivity_GeneratedInjector {
  void injectMoreFeedContentActivity(MoreFeedContentActivity moreFeedContentActivity);
}
