/*
 * Entry point in the activity component through which an AuthenticationActivity receives its
 * injected fields; Hilt_AuthenticationActivity casts its component to this type and calls
 * injectAuthenticationActivity.
 */
package in.co.caltazo.caltazo.authenticationv2.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AuthenticationActivity.class
)
public interface AuthenticationActivity_GeneratedInjector {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
