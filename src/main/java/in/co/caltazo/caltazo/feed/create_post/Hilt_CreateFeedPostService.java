/*
 * A base Service that fills its subclass's fields during onCreate. The component manager is built
 * lazily on first use with double-checked locking on componentManagerLock, and the volatile field
 * makes the finished manager visible to other threads. onCreate injects before calling super, so a
 * subclass that calls super.onCreate first has its fields set.
 */
package in.co.caltazo.caltazo.feed.create_post;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateFeedPostService extends Service implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The first check avoids locking once the manager exists; the second, inside the lock, stops
    // two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public void inject() {
    // The flag makes repeat calls do nothing, so fields are assigned only once per service
    // instance.
    if (injected) {
      return;
    }
    injected = true;

    ((CreateFeedPostService_GeneratedInjector) generatedComponent()).injectCreateFeedPostService(
        UnsafeCasts.unsafeCast(this));
  }
}
