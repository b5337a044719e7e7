/*
 * Hands Hilt the application-level component: get builds a new one on every call, passing the
 * stored application object in as its application context.
 */
package in.co.caltazo.caltazo.core.app;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {

  public final Hilt_CaltaZo app;

  public SingletonComponentSupplier(Hilt_CaltaZo app) {
    this.app = app;
  }

  @Override
  public final Object get() {
    return DaggerCaltaZo_HiltComponents_SingletonC.builder()
        .applicationContextModule(new ApplicationContextModule(app)).build();
  }
}
