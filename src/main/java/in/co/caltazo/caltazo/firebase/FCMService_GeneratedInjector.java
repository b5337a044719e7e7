/*
 * Entry point in the service component: Hilt_FCMService casts its component to this interface and
 * calls injectFCMService once to fill the service's fields.
 */
package in.co.caltazo.caltazo.firebase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FCMService_GeneratedInjector {
  void injectFCMService(FCMService fcmService);
}
