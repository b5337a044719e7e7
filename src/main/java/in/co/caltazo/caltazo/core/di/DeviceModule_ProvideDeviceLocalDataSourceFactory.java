/*
 * Dagger factory for the DeviceDataSource bound under the LocalDataSource qualifier; it has no
 * inputs and calls DeviceModule.provideDeviceLocalDataSource directly.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.DeviceDataSource;

import unnamed.DeviceLocalDataSourceFactoryHolder;

/**
 * The LocalDataSource qualifier keeps this binding apart from the RemoteDataSource-qualified
 * DeviceDataSource of the same interface.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.LocalDataSource")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceModule_ProvideDeviceLocalDataSourceFactory implements Factory<DeviceDataSource> {
  @Override
  public DeviceDataSource get() {
    return provideDeviceLocalDataSource();
  }

  public static DeviceModule_ProvideDeviceLocalDataSourceFactory create() {
    // Returns the single instance held by DeviceLocalDataSourceFactoryHolder, since the factory
    // has no state.
    return DeviceLocalDataSourceFactoryHolder.INSTANCE;
  }

  public static DeviceDataSource provideDeviceLocalDataSource() {
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.provideDeviceLocalDataSource());
  }
}
