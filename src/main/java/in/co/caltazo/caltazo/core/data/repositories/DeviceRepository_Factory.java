/*
 * Builds DeviceRepository objects from two DeviceDataSource providers, which the qualifier
 * metadata marks as remote and local. The constructor stores both, and get() resolves them
 * together and passes them to newInstance in remote-then-local order.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.DeviceDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource",
    "in.co.caltazo.caltazo.core.annotations.qualifier.LocalDataSource"
})
@DaggerGenerated
public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  // Both providers have the same type, so only their position in the constructor, create and
  // newInstance tells them apart; swapping the arguments still compiles but exchanges the two
  // sources.
  public final Provider<DeviceDataSource> remoteDataSourceProvider;

  public final Provider<DeviceDataSource> localDataSourceProvider;

  public DeviceRepository_Factory(Provider<DeviceDataSource> remoteDataSourceProvider,
      Provider<DeviceDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DeviceRepository get() {
    // Remote is resolved before local, and a new repository is built on every call.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static DeviceRepository_Factory create(
      Provider<DeviceDataSource> remoteDataSourceProvider,
      Provider<DeviceDataSource> localDataSourceProvider) {
    return new DeviceRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static DeviceRepository newInstance(DeviceDataSource remoteDataSource,
      DeviceDataSource localDataSource) {
    return new DeviceRepository(remoteDataSource, localDataSource);
  }
}
