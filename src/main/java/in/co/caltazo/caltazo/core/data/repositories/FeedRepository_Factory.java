/*
 * Creates FeedRepository objects on demand from a stored FeedDataSource provider. get() resolves
 * the provider and delegates construction to newInstance, so the repository is created in exactly
 * one place, whether its dependency comes through a provider or is passed in by hand.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.FeedDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class FeedRepository_Factory implements Factory<FeedRepository> {
  public final Provider<FeedDataSource> dataSourceProvider;

  public FeedRepository_Factory(Provider<FeedDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeedRepository get() {
    // A fresh FeedRepository on each call; the recorded Singleton scope is not enforced here.
    return newInstance(dataSourceProvider.get());
  }

  public static FeedRepository_Factory create(Provider<FeedDataSource> dataSourceProvider) {
    return new FeedRepository_Factory(dataSourceProvider);
  }

  public static FeedRepository newInstance(FeedDataSource dataSource) {
    return new FeedRepository(dataSource);
  }
}
