/*
 * Creates DeviceRemoteDataSource instances for Dagger from a provider of DeviceApiHelper: get
 * fetches the helper and newInstance constructs the data source around it.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DeviceApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRemoteDataSource_Factory implements Factory<DeviceRemoteDataSource> {
  // Kept as given and read only inside get, so building the factory does not build a
  // DeviceApiHelper.
  public final Provider<DeviceApiHelper> helperProvider;

  public DeviceRemoteDataSource_Factory(Provider<DeviceApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DeviceRemoteDataSource get() {
    // Makes a fresh data source per call; nothing is cached.
    return newInstance(helperProvider.get());
  }

  public static DeviceRemoteDataSource_Factory create(Provider<DeviceApiHelper> helperProvider) {
    return new DeviceRemoteDataSource_Factory(helperProvider);
  }

  public static DeviceRemoteDataSource newInstance(DeviceApiHelper helper) {
    return new DeviceRemoteDataSource(helper);
  }
}
