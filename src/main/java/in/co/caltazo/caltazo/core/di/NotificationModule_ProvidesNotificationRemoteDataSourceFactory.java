/*
 * Supplies a NotificationDataSource bound under the RemoteDataSource qualifier. It takes a
 * NotificationRemoteDataSource from the held provider and hands it to NotificationModule.INSTANCE.
 * The provider is only read inside get(), so building the factory resolves nothing. Each get()
 * asks the module again, and checkNotNullFromProvides turns a null module result into an
 * exception.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.NotificationDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.NotificationRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationModule_ProvidesNotificationRemoteDataSourceFactory implements Factory<NotificationDataSource> {
  // Read once per get() call; this class stores no built data source of its own.
  public final Provider<NotificationRemoteDataSource> providerProvider;

  public NotificationModule_ProvidesNotificationRemoteDataSourceFactory(
      Provider<NotificationRemoteDataSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public NotificationDataSource get() {
    return providesNotificationRemoteDataSource(providerProvider.get());
  }

  public static NotificationModule_ProvidesNotificationRemoteDataSourceFactory create(
      Provider<NotificationRemoteDataSource> providerProvider) {
    return new NotificationModule_ProvidesNotificationRemoteDataSourceFactory(providerProvider);
  }

  public static NotificationDataSource providesNotificationRemoteDataSource(
      NotificationRemoteDataSource provider) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.providesNotificationRemoteDataSource(provider));
  }
}
