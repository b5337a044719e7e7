/*
 * Base class for MoreFeedContentActivity that sets its injected fields once a context becomes
 * available. The constructor registers a listener that calls inject. inject casts the activity
 * component to the entry point and passes this activity to it.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

public abstract class Hilt_MoreFeedContentActivity extends SessionActivity {
  public boolean injected = false;

  public Hilt_MoreFeedContentActivity() {
    // The listener defers injection until the activity has a context, because the component lookup
    // needs one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag is set before injecting, so a second call to inject, from the listener or
    // elsewhere, never assigns the fields again.
    if (!injected) {
      injected = true;
      ((MoreFeedContentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_MoreFeedContentActivity>unsafeCast(this)).generatedComponent()).injectMoreFeedContentActivity(UnsafeCasts.<MoreFeedContentActivity>unsafeCast(this));
    }
  }
}
