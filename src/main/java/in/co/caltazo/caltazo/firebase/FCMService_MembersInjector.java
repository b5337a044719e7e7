/*
 * Sets FCMService's pushTokenManager field. injectMembers draws one PushTokenManager from the
 * provider and hands it to the static setter, which assigns the field directly. The setter can
 * also be called on its own to put a chosen manager into a service.
 */
package in.co.caltazo.caltazo.firebase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  public final Provider<PushTokenManager> pushTokenManagerProvider;

  public FCMService_MembersInjector(Provider<PushTokenManager> pushTokenManagerProvider) {
    this.pushTokenManagerProvider = pushTokenManagerProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<PushTokenManager> pushTokenManagerProvider) {
    return new FCMService_MembersInjector(pushTokenManagerProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    // The provider is asked on every injection, and its binding decides whether the same manager
    // comes back.
    injectPushTokenManager(instance, pushTokenManagerProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.firebase.FCMService.pushTokenManager")
  public static void injectPushTokenManager(FCMService instance,
      PushTokenManager pushTokenManager) {
    instance.pushTokenManager = pushTokenManager;
  }
}
