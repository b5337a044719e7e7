/*
 * Runs Hilt injection for CourseDetailsActivity from the activity's context-available callback,
 * which ComponentActivity fires during onCreate. The injected fields are therefore filled before
 * the rest of creation uses them.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity;
import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity_GeneratedInjector;

/**
 * Hilt base of CourseDetailsActivity: fills its injected fields (the UI API) once a context is available; the session comes from SessionActivity.
 */
public abstract class CourseDetailsBaseActivity extends SessionActivity {
  /**
   * Keeps injection to a single run even if inject is called again after the context callback.
   */
  public boolean injected = false;

  public CourseDetailsBaseActivity() {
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
      // The flag is set before the injector runs, so a repeated call returns at once. The casts
      // require this object to be the generated component holder and to be a
      // CourseDetailsActivity.
      injected = true;
      ((CourseDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCourseDetailsActivity(UnsafeCasts.<CourseDetailsActivity>unsafeCast(this));
    }
  }
}
