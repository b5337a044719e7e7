/*
 * Supplies the ApiBaseUrl-qualified String by returning NetworkModule.INSTANCE.provideApisBaseUrl
 * after a null check. The binding has no dependencies and no scope, so get() calls the module each
 * time.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ApisBaseUrlFactoryHolder;

@ScopeMetadata
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.ApiBaseUrl")
@DaggerGenerated
public final class NetworkModule_ProvideApisBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApisBaseUrl();
  }

  public static NetworkModule_ProvideApisBaseUrlFactory create() {
    // create returns the shared INSTANCE from ApisBaseUrlFactoryHolder rather than allocating a
    // new factory.
    return ApisBaseUrlFactoryHolder.INSTANCE;
  }

  public static String provideApisBaseUrl() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApisBaseUrl());
  }
}
