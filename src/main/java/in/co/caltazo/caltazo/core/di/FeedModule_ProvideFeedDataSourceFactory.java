/*
 * Supplies the FeedDataSource binding under the RemoteDataSource qualifier. get() resolves a
 * FeedRemoteDataSource and passes it to FeedModule.INSTANCE.provideFeedDataSource, and
 * checkNotNullFromProvides rejects a null result. create and the static provide method both route
 * to that same module method.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.FeedDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.FeedRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class FeedModule_ProvideFeedDataSourceFactory implements Factory<FeedDataSource> {
  public final Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider;

  public FeedModule_ProvideFeedDataSourceFactory(
      Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider) {
    this.feedRemoteDataSourceProvider = feedRemoteDataSourceProvider;
  }

  @Override
  public FeedDataSource get() {
    return provideFeedDataSource(feedRemoteDataSourceProvider.get());
  }

  public static FeedModule_ProvideFeedDataSourceFactory create(
      Provider<FeedRemoteDataSource> feedRemoteDataSourceProvider) {
    return new FeedModule_ProvideFeedDataSourceFactory(feedRemoteDataSourceProvider);
  }

  public static FeedDataSource provideFeedDataSource(FeedRemoteDataSource feedRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedDataSource(feedRemoteDataSource));
  }
}
