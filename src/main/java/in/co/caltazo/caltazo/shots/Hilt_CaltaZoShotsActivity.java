/*
 * Serves as the superclass of CaltaZoShotsActivity and runs field injection once a context becomes
 * available. The constructor registers a context-available listener. inject then obtains the
 * component through GeneratedComponentManagerHolder and calls the entry point, with a flag making
 * the injection happen at most once.
 */
package in.co.caltazo.caltazo.shots;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

import unnamed.ActivityContextListener;

/**
 * Base class that injects CaltaZoShotsActivity's fields once a context is available.
 */
public abstract class Hilt_CaltaZoShotsActivity extends SessionActivity {
  /**
   * Set to true on the first call to inject, so later calls do nothing.
   */
  public boolean injected6 = false;

  public Hilt_CaltaZoShotsActivity() {
    // Registers the listener in the constructor so that injection can run as soon as the
    // activity's context is ready.
    addOnContextAvailableListener(new ActivityContextListener(this, 8));
  }

  @Override
  public void inject() {
    // The flag is set before the component call. A second call to inject, even one made during
    // injection, therefore skips this block.
    if (!injected6) {
      injected6 = true;
      ((CaltaZoShotsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCaltaZoShotsActivity(UnsafeCasts.<CaltaZoShotsActivity>unsafeCast(this));
    }
  }
}
