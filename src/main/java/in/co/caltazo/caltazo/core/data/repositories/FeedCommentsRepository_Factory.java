/*
 * Supplies FeedCommentsRepository instances wired to a FeedCommentsDataSource. The factory holds
 * one provider, asks it for a data source each time get() is called, and routes the result through
 * newInstance. Callers that already hold a data source can call newInstance directly, and create
 * mirrors the constructor.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.FeedCommentsDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class FeedCommentsRepository_Factory implements Factory<FeedCommentsRepository> {
  public final Provider<FeedCommentsDataSource> dataSourceProvider;

  public FeedCommentsRepository_Factory(Provider<FeedCommentsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeedCommentsRepository get() {
    // Builds a separate repository per call; nothing is memoised in this class.
    return newInstance(dataSourceProvider.get());
  }

  public static FeedCommentsRepository_Factory create(
      Provider<FeedCommentsDataSource> dataSourceProvider) {
    return new FeedCommentsRepository_Factory(dataSourceProvider);
  }

  public static FeedCommentsRepository newInstance(FeedCommentsDataSource dataSource) {
    return new FeedCommentsRepository(dataSource);
  }
}
