/*
 * Builds PushTokenManager objects for Dagger from a NotificationRepository provider. get()
 * resolves the repository and passes it to newInstance, which calls the constructor. create()
 * wraps a provider in a new factory. The Singleton scope metadata records the binding's scope, but
 * this factory caches nothing, so each get() constructs a new manager.
 */
package in.co.caltazo.caltazo.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.NotificationRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenManager_Factory implements Factory<PushTokenManager> {
  public final Provider<NotificationRepository> notificationRepositoryProvider;

  public PushTokenManager_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public PushTokenManager get() {
    return newInstance(notificationRepositoryProvider.get());
  }

  public static PushTokenManager_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new PushTokenManager_Factory(notificationRepositoryProvider);
  }

  // Static so a manager can be built from a repository already in hand, without any provider.
  public static PushTokenManager newInstance(NotificationRepository notificationRepository) {
    return new PushTokenManager(notificationRepository);
  }
}
