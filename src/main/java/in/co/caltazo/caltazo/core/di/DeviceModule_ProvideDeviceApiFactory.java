/*
 * Dagger factory producing the DeviceApi: get pulls a Retrofit from its provider and hands it to
 * DeviceModule.provideDeviceApi.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.DeviceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceModule_ProvideDeviceApiFactory implements Factory<DeviceApi> {
  public final Provider<Retrofit> retrofitProvider;

  public DeviceModule_ProvideDeviceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    // No caching here: every call requests Retrofit and invokes the module again.
    return provideDeviceApi(retrofitProvider.get());
  }

  public static DeviceModule_ProvideDeviceApiFactory create(Provider<Retrofit> retrofitProvider) {
    // Wraps the provider without calling it, so Retrofit is not needed until get.
    return new DeviceModule_ProvideDeviceApiFactory(retrofitProvider);
  }

  public static DeviceApi provideDeviceApi(Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.provideDeviceApi(retrofit));
  }
}
