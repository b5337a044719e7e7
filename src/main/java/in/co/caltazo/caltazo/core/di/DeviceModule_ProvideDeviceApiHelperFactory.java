/*
 * Dagger factory that exposes a DefaultDeviceApiHelper as the DeviceApiHelper interface by passing
 * the provider's instance through DeviceModule.provideDeviceApiHelper.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultDeviceApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DeviceApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceModule_ProvideDeviceApiHelperFactory implements Factory<DeviceApiHelper> {
  // Provider of the concrete helper that the interface binding depends on.
  public final Provider<DefaultDeviceApiHelper> helperProvider;

  public DeviceModule_ProvideDeviceApiHelperFactory(
      Provider<DefaultDeviceApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DeviceApiHelper get() {
    // Each call asks the provider for a helper and runs the module method again; nothing is cached
    // in this class.
    return provideDeviceApiHelper(helperProvider.get());
  }

  public static DeviceModule_ProvideDeviceApiHelperFactory create(
      Provider<DefaultDeviceApiHelper> helperProvider) {
    return new DeviceModule_ProvideDeviceApiHelperFactory(helperProvider);
  }

  public static DeviceApiHelper provideDeviceApiHelper(DefaultDeviceApiHelper helper) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.provideDeviceApiHelper(helper));
  }
}
