/*
 * Overrides SessionActivity's inject so that PostDetailsActivity receives its fields from the
 * activity component. It casts itself to GeneratedComponentManagerHolder, takes that component and
 * calls injectPostDetailsActivity. The checked cast fails at runtime if the concrete class does
 * not implement the holder interface.
 */
package in.co.caltazo.caltazo.feed;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

/**
 * Base class that injects PostDetailsActivity's fields once a context is available.
 */
public abstract class Hilt_PostDetailsActivity extends SessionActivity {
  public boolean injected = false;

  @Override
  public void inject() {
    // Later calls do nothing, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((PostDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPostDetailsActivity(UnsafeCasts.<PostDetailsActivity>unsafeCast(this));
    }
  }
}
