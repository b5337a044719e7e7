/*
 * Supplies NotificationRepository objects backed by a NotificationDataSource. One provider is kept
 * from construction and queried inside get(), and the resolved source goes to newInstance; code
 * that already has a data source can use newInstance without any provider.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.NotificationDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  public final Provider<NotificationDataSource> dataSourceProvider;

  public NotificationRepository_Factory(Provider<NotificationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public NotificationRepository get() {
    // No caching: a second call resolves the provider again and builds another repository,
    // regardless of the Singleton scope recorded above.
    return newInstance(dataSourceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationDataSource> dataSourceProvider) {
    return new NotificationRepository_Factory(dataSourceProvider);
  }

  public static NotificationRepository newInstance(NotificationDataSource dataSource) {
    return new NotificationRepository(dataSource);
  }
}
