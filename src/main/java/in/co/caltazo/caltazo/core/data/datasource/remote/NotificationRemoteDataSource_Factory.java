/*
 * Supplies NotificationRemoteDataSource to Dagger from a NotificationApiHelper provider. get and
 * newInstance share one construction path, and get adds only the provider lookup.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  // Assigned once and read on every get. The provider is not called during construction.
  public final Provider<NotificationApiHelper> helperProvider;

  public NotificationRemoteDataSource_Factory(Provider<NotificationApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    return newInstance(helperProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(
      Provider<NotificationApiHelper> helperProvider) {
    return new NotificationRemoteDataSource_Factory(helperProvider);
  }

  // Builds a data source without a provider when a NotificationApiHelper is already available.
  public static NotificationRemoteDataSource newInstance(NotificationApiHelper helper) {
    return new NotificationRemoteDataSource(helper);
  }
}
