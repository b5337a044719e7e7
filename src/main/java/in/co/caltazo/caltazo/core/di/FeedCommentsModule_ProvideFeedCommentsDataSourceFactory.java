/*
 * Supplies the FeedCommentsDataSource binding under the RemoteDataSource qualifier. get() obtains
 * a FeedCommentsRemoteDataSource from its provider and passes it to
 * FeedCommentsModule.INSTANCE.provideFeedCommentsDataSource, and the result is returned under the
 * interface type. create builds a factory around a provider, and the static provide method lets a
 * component call the module directly.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.FeedCommentsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class FeedCommentsModule_ProvideFeedCommentsDataSourceFactory implements Factory<FeedCommentsDataSource> {
  public final Provider<FeedCommentsRemoteDataSource> feedCommentsRemoteDataSourceProvider;

  public FeedCommentsModule_ProvideFeedCommentsDataSourceFactory(
      Provider<FeedCommentsRemoteDataSource> feedCommentsRemoteDataSourceProvider) {
    this.feedCommentsRemoteDataSourceProvider = feedCommentsRemoteDataSourceProvider;
  }

  @Override
  public FeedCommentsDataSource get() {
    // The remote source is resolved first. Whether it is the same object on each call depends on
    // how its provider is scoped, because this class does not cache it.
    return provideFeedCommentsDataSource(feedCommentsRemoteDataSourceProvider.get());
  }

  public static FeedCommentsModule_ProvideFeedCommentsDataSourceFactory create(
      Provider<FeedCommentsRemoteDataSource> feedCommentsRemoteDataSourceProvider) {
    return new FeedCommentsModule_ProvideFeedCommentsDataSourceFactory(feedCommentsRemoteDataSourceProvider);
  }

  public static FeedCommentsDataSource provideFeedCommentsDataSource(
      FeedCommentsRemoteDataSource feedCommentsRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(FeedCommentsModule.INSTANCE.provideFeedCommentsDataSource(feedCommentsRemoteDataSource));
  }
}
