/*
 * Dagger factory for the RemoteDataSource-qualified DeviceDataSource: get takes a
 * DeviceRemoteDataSource from its provider and returns it, typed as the interface, through
 * DeviceModule.provideDeviceRemoteDataSource.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.DeviceDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.DeviceRemoteDataSource;

import javax.inject.Provider;

/**
 * Two DeviceDataSource bindings exist, this one and the LocalDataSource one, so this qualifier is
 * what selects the remote implementation at an injection point.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceModule_ProvideDeviceRemoteDataSourceFactory implements Factory<DeviceDataSource> {
  public final Provider<DeviceRemoteDataSource> remoteDataSourceProvider;

  public DeviceModule_ProvideDeviceRemoteDataSourceFactory(
      Provider<DeviceRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DeviceDataSource get() {
    // No caching here; each call asks the provider and the module anew.
    return provideDeviceRemoteDataSource(remoteDataSourceProvider.get());
  }

  public static DeviceModule_ProvideDeviceRemoteDataSourceFactory create(
      Provider<DeviceRemoteDataSource> remoteDataSourceProvider) {
    return new DeviceModule_ProvideDeviceRemoteDataSourceFactory(remoteDataSourceProvider);
  }

  public static DeviceDataSource provideDeviceRemoteDataSource(
      DeviceRemoteDataSource remoteDataSource) {
    // Throws a NullPointerException rather than returning null from the module.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.provideDeviceRemoteDataSource(remoteDataSource));
  }
}
