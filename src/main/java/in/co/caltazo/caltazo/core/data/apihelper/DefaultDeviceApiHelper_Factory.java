/*
 * Creates DefaultDeviceApiHelper objects on demand. The factory holds a Provider of DeviceApi, and
 * each get call pulls one DeviceApi and hands it to newInstance, which constructs the helper.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.DeviceApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultDeviceApiHelper_Factory implements Factory<DefaultDeviceApiHelper> {
  public final Provider<DeviceApi> apiProvider;

  public DefaultDeviceApiHelper_Factory(Provider<DeviceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultDeviceApiHelper get() {
    // The provider is queried on every get, not once at construction, so the factory can exist
    // before any DeviceApi does.
    return newInstance(apiProvider.get());
  }

  public static DefaultDeviceApiHelper_Factory create(Provider<DeviceApi> apiProvider) {
    return new DefaultDeviceApiHelper_Factory(apiProvider);
  }

  public static DefaultDeviceApiHelper newInstance(DeviceApi api) {
    return new DefaultDeviceApiHelper(api);
  }
}
