/*
 * Supplies new DefaultFriendshipApiHelper objects. The stored FriendshipApi provider is read on
 * each get, and the api it returns goes straight to newInstance, which calls the helper
 * constructor.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.FriendshipApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultFriendshipApiHelper_Factory implements Factory<DefaultFriendshipApiHelper> {
  public final Provider<FriendshipApi> apiProvider;

  public DefaultFriendshipApiHelper_Factory(Provider<FriendshipApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DefaultFriendshipApiHelper get() {
    // Two get calls give two helpers; whether they share a FriendshipApi depends only on what the
    // provider returns.
    return newInstance(apiProvider.get());
  }

  public static DefaultFriendshipApiHelper_Factory create(Provider<FriendshipApi> apiProvider) {
    return new DefaultFriendshipApiHelper_Factory(apiProvider);
  }

  public static DefaultFriendshipApiHelper newInstance(FriendshipApi api) {
    return new DefaultFriendshipApiHelper(api);
  }
}
