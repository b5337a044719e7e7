/*
 * Hilt entry point in the activity component that declares the one method through which an
 * AuthenticationActivity receives its injected members.
 */
package in.co.caltazo.caltazo.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthenticationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthenticationActivity_GeneratedInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
