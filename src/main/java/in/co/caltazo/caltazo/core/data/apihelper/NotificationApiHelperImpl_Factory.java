/*
 * Dagger factory for NotificationApiHelperImpl. On every call, get obtains a NotificationApi from
 * the stored provider and builds a new helper with it through newInstance; create is a static
 * alias for the constructor.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.NotificationApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationApiHelperImpl_Factory implements Factory<NotificationApiHelperImpl> {
  /**
   * Stored without a null check, so a missing provider only surfaces as NullPointerException on
   * the first get.
   */
  public final Provider<NotificationApi> apiProvider;

  public NotificationApiHelperImpl_Factory(Provider<NotificationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationApiHelperImpl get() {
    return newInstance(apiProvider.get());
  }

  public static NotificationApiHelperImpl_Factory create(Provider<NotificationApi> apiProvider) {
    return new NotificationApiHelperImpl_Factory(apiProvider);
  }

  public static NotificationApiHelperImpl newInstance(NotificationApi api) {
    return new NotificationApiHelperImpl(api);
  }
}
