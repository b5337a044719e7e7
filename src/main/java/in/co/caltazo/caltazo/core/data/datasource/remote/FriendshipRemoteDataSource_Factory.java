/*
 * Builds FriendshipRemoteDataSource objects for Dagger. The constructor or create stores the
 * FriendshipApiHelper provider, then get reads one helper from it and newInstance passes that
 * helper to the data source's constructor.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.FriendshipApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendshipRemoteDataSource_Factory implements Factory<FriendshipRemoteDataSource> {
  public final Provider<FriendshipApiHelper> helperProvider;

  public FriendshipRemoteDataSource_Factory(Provider<FriendshipApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public FriendshipRemoteDataSource get() {
    // The provider is consulted per call, so the factory itself holds no helper and returns a new
    // data source each time.
    return newInstance(helperProvider.get());
  }

  public static FriendshipRemoteDataSource_Factory create(
      Provider<FriendshipApiHelper> helperProvider) {
    return new FriendshipRemoteDataSource_Factory(helperProvider);
  }

  public static FriendshipRemoteDataSource newInstance(FriendshipApiHelper helper) {
    return new FriendshipRemoteDataSource(helper);
  }
}
