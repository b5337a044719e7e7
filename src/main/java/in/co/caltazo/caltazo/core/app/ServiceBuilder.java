/*
 * Takes the Android Service that a service-scope component is for and creates a
 * ServiceComponentImpl over the application component; service(...) must be called before build().
 */
package in.co.caltazo.caltazo.core.app;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceBuilder implements ServiceComponentBuilder {

  public final AppComponent applicationComponent;

  public Service service;

  public ServiceBuilder(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    // A null service fails here with NullPointerException, and a missing service makes build()
    // throw IllegalStateException.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl(applicationComponent);
  }
}
