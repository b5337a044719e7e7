/*
 * Builds SuggestionsRepository objects for Dagger from a Provider of SuggestionsDataSource.
 * Singleton scope and the RemoteDataSource qualifier appear only as annotation metadata. create
 * keeps the provider, and each get resolves it and passes the data source to newInstance, which
 * constructs a new repository.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.SuggestionsDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class SuggestionsRepository_Factory implements Factory<SuggestionsRepository> {
  public final Provider<SuggestionsDataSource> suggestionsDataSourceProvider;

  public SuggestionsRepository_Factory(
      Provider<SuggestionsDataSource> suggestionsDataSourceProvider) {
    this.suggestionsDataSourceProvider = suggestionsDataSourceProvider;
  }

  @Override
  public SuggestionsRepository get() {
    // Nothing is cached here, so each call builds a separate repository.
    return newInstance(suggestionsDataSourceProvider.get());
  }

  public static SuggestionsRepository_Factory create(
      Provider<SuggestionsDataSource> suggestionsDataSourceProvider) {
    return new SuggestionsRepository_Factory(suggestionsDataSourceProvider);
  }

  /**
   * Static form that builds the repository directly from a given data source, without the
   * provider.
   */
  public static SuggestionsRepository newInstance(SuggestionsDataSource suggestionsDataSource) {
    return new SuggestionsRepository(suggestionsDataSource);
  }
}
