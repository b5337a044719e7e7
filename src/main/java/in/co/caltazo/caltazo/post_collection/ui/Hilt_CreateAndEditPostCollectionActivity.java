/*
 * Base class that CreateAndEditPostCollectionActivity extends to receive member injection: the
 * constructor registers a context-available listener built with this activity, and inject() casts
 * the activity's component to the injector interface, then injects the activity.
 */
package in.co.caltazo.caltazo.post_collection.ui;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

import unnamed.CreateAndEditPostCollectionContextAvailableListener;

public abstract class Hilt_CreateAndEditPostCollectionActivity extends SessionActivity {
  public boolean injected = false;

  public Hilt_CreateAndEditPostCollectionActivity() {
    addOnContextAvailableListener(new CreateAndEditPostCollectionContextAvailableListener(this));
  }

  @Override
  public void inject() {
    // Guards against repeat injection; because the flag is set before injecting, a call that
    // throws is never retried.
    if (!injected) {
      injected = true;
      ((CreateAndEditPostCollectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateAndEditPostCollectionActivity((CreateAndEditPostCollectionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
