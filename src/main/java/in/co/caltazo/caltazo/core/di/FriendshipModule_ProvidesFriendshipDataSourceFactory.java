/*
 * Supplies the FriendshipDataSource binding under the RemoteDataSource qualifier. get() resolves a
 * FriendshipRemoteDataSource and passes it to
 * FriendshipModule.INSTANCE.providesFriendshipDataSource, whose result is null-checked and
 * returned under the interface type. create and the static provide method both lead to that one
 * module call.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.FriendshipDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.FriendshipRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class FriendshipModule_ProvidesFriendshipDataSourceFactory implements Factory<FriendshipDataSource> {
  public final Provider<FriendshipRemoteDataSource> friendshipRemoteDataSourceProvider;

  public FriendshipModule_ProvidesFriendshipDataSourceFactory(
      Provider<FriendshipRemoteDataSource> friendshipRemoteDataSourceProvider) {
    this.friendshipRemoteDataSourceProvider = friendshipRemoteDataSourceProvider;
  }

  @Override
  public FriendshipDataSource get() {
    return providesFriendshipDataSource(friendshipRemoteDataSourceProvider.get());
  }

  public static FriendshipModule_ProvidesFriendshipDataSourceFactory create(
      Provider<FriendshipRemoteDataSource> friendshipRemoteDataSourceProvider) {
    return new FriendshipModule_ProvidesFriendshipDataSourceFactory(friendshipRemoteDataSourceProvider);
  }

  public static FriendshipDataSource providesFriendshipDataSource(
      FriendshipRemoteDataSource friendshipRemoteDataSource) {
    // A null from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(FriendshipModule.INSTANCE.providesFriendshipDataSource(friendshipRemoteDataSource));
  }
}
