/*
 * Hilt entry point, installed in the activity component, through which NotificationActivity
 * receives its injected members.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NotificationActivity.class
)
@GeneratedEntryPoint
public interface NotificationActivity_GeneratedInjector {
  /**
   * Called once per activity instance to inject its dependencies.
   */
  void injectNotificationActivity(NotificationActivity notificationActivity);
}
