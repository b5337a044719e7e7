package in.co.caltazo.caltazo.core.app;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for CaltaZo. It holds the application-wide component manager and injects the app's
 * own fields.
 */
public abstract class Hilt_CaltaZo extends MultiDexApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  /**
   * Final, so the singleton component is tied to this Application instance for its whole life.
   */
  public final ApplicationComponentManager componentManager =
          new ApplicationComponentManager(new SingletonComponentSupplier(this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    // The flag guards against injecting twice if onCreate or this method runs more than once.
    if (!injected) {
      injected = true;
      ((CaltaZo_GeneratedInjector) generatedComponent()).injectCaltaZo(
              (CaltaZo) UnsafeCasts.unsafeCast(this));
    }
  }
  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come before super.onCreate. CaltaZo's onCreate calls this first, so its
    // @Inject fields are set before the rest of its body runs.
    hiltInternalInject();
    super.onCreate();
  }
}
