/*
 * Injects NotificationActivity's Hilt dependencies from a context-available listener added in the
 * constructor, so the fields are set as soon as the activity has a context.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.BaseActivity;
import in.co.caltazo.caltazo.core.database.notifications.NotificationActivity;
import in.co.caltazo.caltazo.core.database.notifications.NotificationActivity_GeneratedInjector;

/**
 * Hilt base of NotificationActivity: fills its injected fields once a context is available; the title and back arrow come from BaseActivity.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
  /**
   * Starts false and turns true on the first inject; later calls do nothing.
   */
  public boolean injected = false;

  public BaseToolbarActivity() {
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
      // Set before the injector is called, so an inject that re-enters during injection is
      // skipped.
      injected = true;
      ((NotificationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotificationActivity(UnsafeCasts.<NotificationActivity>unsafeCast(this));
    }
  }
}
