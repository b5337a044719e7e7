/*
 * Base class for AuthenticationActivity. The constructor registers an InjectingContextListener for
 * when a context becomes available, and inject takes the activity component and passes this
 * activity to its injector.
 */
package in.co.caltazo.caltazo.authenticationv2.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.BaseActivity;

import unnamed.InjectingContextListener;

public abstract class Hilt_AuthenticationActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AuthenticationActivity() {
    addOnContextAvailableListener(new InjectingContextListener(this));
  }

  @Override
  public void inject() {
    // The flag turns repeat calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((AuthenticationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAuthenticationActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
