/*
 * Injects SplashActivity's fields when a context first becomes available, using the component
 * obtained from the activity itself. The injected flag lets injection run at most once.
 */
package in.co.caltazo.caltazo.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.BaseActivity;

/**
 * Base for SplashActivity. It is no SessionActivity: the splash runs before any session exists.
 */
public abstract class Hilt_SplashActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SplashActivity() {
    // The callback fires while ComponentActivity.onCreate runs, so injected fields are set by the
    // time SplashActivity's super.onCreate call returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // Stops a second injection when inject is also called directly.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }
}
