/*
 * Supplies the NotificationApiHelper binding. get() resolves a NotificationApiHelperImpl and
 * passes it to NotificationModule.INSTANCE.providesNotificationApiHelper, and the result is
 * returned under the interface type after a null check. create builds the factory around a
 * provider, and the static method lets a component call the module directly.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelperImpl;

import javax.inject.Provider;

/**
 * Singleton is recorded only as metadata. get() keeps no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotificationModule_ProvidesNotificationApiHelperFactory implements Factory<NotificationApiHelper> {
  public final Provider<NotificationApiHelperImpl> notificationApiHelperImplProvider;

  public NotificationModule_ProvidesNotificationApiHelperFactory(
      Provider<NotificationApiHelperImpl> notificationApiHelperImplProvider) {
    this.notificationApiHelperImplProvider = notificationApiHelperImplProvider;
  }

  @Override
  public NotificationApiHelper get() {
    // The implementation is resolved on each call, so repeated get() calls return the same helper
    // only if that provider or the module hands back the same object.
    return providesNotificationApiHelper(notificationApiHelperImplProvider.get());
  }

  public static NotificationModule_ProvidesNotificationApiHelperFactory create(
      Provider<NotificationApiHelperImpl> notificationApiHelperImplProvider) {
    return new NotificationModule_ProvidesNotificationApiHelperFactory(notificationApiHelperImplProvider);
  }

  public static NotificationApiHelper providesNotificationApiHelper(
      NotificationApiHelperImpl notificationApiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.providesNotificationApiHelper(notificationApiHelperImpl));
  }
}
