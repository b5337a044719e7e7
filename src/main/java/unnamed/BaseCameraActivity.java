/*
 * Injects CameraActivity's Hilt dependencies from a context-available listener registered in the
 * constructor, so the fields are filled as soon as the activity has a context.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.BaseActivity;
import in.co.caltazo.caltazo.core.media.camera.CameraActivity;
import in.co.caltazo.caltazo.core.media.camera.CameraActivity_GeneratedInjector;

/**
 * Hilt base of CameraActivity: fills its injected fields (the thread pool) once a context is available.
 */
public abstract class BaseCameraActivity extends BaseActivity {
  /**
   * Starts false and turns true on the first inject.
   */
  public boolean injected = false;

  public BaseCameraActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag makes injection run only once, however many times inject is called.
    if (!injected) {
      injected = true;
      ((CameraActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCameraActivity(UnsafeCasts.<CameraActivity>unsafeCast(this));
    }
  }
}
