/*
 * Produces FriendshipRepository instances for injection, each backed by a FriendshipDataSource.
 * The constructor only captures the provider; get() obtains the data source at request time and
 * passes it to newInstance, which holds the sole call to the repository constructor, while create
 * offers the same setup as a static method.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.FriendshipDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class FriendshipRepository_Factory implements Factory<FriendshipRepository> {
  public final Provider<FriendshipDataSource> dataSourceProvider;

  public FriendshipRepository_Factory(Provider<FriendshipDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FriendshipRepository get() {
    // Each invocation returns a newly constructed repository.
    return newInstance(dataSourceProvider.get());
  }

  public static FriendshipRepository_Factory create(
      Provider<FriendshipDataSource> dataSourceProvider) {
    return new FriendshipRepository_Factory(dataSourceProvider);
  }

  public static FriendshipRepository newInstance(FriendshipDataSource dataSource) {
    return new FriendshipRepository(dataSource);
  }
}
