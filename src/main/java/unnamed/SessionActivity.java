/*
 * Base class that wires Hilt field injection for CaltaZoTrainingActivity. The constructor
 * registers a context-available listener that calls inject(), and inject() runs the component's
 * injector at most once per instance.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.caltazo_training.ui.CaltaZoTrainingActivity;
import in.co.caltazo.caltazo.caltazo_training.ui.CaltaZoTrainingActivity_GeneratedInjector;

/**
 * Hilt base of CaltaZoTrainingActivity: fills its injected fields (the UI API) once a context is
 * available; the session comes from the app's SessionActivity.
 */
public abstract class SessionActivity extends in.co.caltazo.caltazo.SessionActivity {
  /**
   * The flag is set before injection runs, so any later inject() call, whether from the listener
   * or elsewhere, does nothing.
   */
  public boolean injected = false;

  public SessionActivity() {
    // Registering in the constructor means injection happens during the activity's first onCreate,
    // before its own setup code.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CaltaZoTrainingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCaltaZoTrainingActivity(UnsafeCasts.<CaltaZoTrainingActivity>unsafeCast(this));
    }
  }
}
