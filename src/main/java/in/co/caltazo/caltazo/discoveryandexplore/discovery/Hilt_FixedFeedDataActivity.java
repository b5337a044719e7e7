/*
 * Base class for FixedFeedDataActivity that sets its injected fields once a context becomes
 * available. The constructor registers a listener that calls inject. inject fetches the activity
 * component, casts it to the entry point, and passes this activity in.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

public abstract class Hilt_FixedFeedDataActivity extends SessionActivity {
  public boolean injected = false;

  public Hilt_FixedFeedDataActivity() {
    // Injection waits for a context because the component lookup needs one. The listener runs when
    // the activity's context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes any later call do nothing, so fields are assigned at most once per instance.
    if (!injected) {
      injected = true;
      ((FixedFeedDataActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FixedFeedDataActivity>unsafeCast(this)).generatedComponent()).injectFixedFeedDataActivity(UnsafeCasts.<FixedFeedDataActivity>unsafeCast(this));
    }
  }
}
