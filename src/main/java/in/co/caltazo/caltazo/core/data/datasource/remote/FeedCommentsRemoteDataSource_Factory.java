/*
 * Produces FeedCommentsRemoteDataSource for Dagger. get asks the stored provider for a
 * FeedCommentsApiHelper and forwards it to newInstance, the only place here where the data
 * source's constructor is called. create simply wraps a provider in a new factory.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.FeedCommentsApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedCommentsRemoteDataSource_Factory implements Factory<FeedCommentsRemoteDataSource> {
  public final Provider<FeedCommentsApiHelper> helperProvider;

  public FeedCommentsRemoteDataSource_Factory(Provider<FeedCommentsApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public FeedCommentsRemoteDataSource get() {
    // Each call yields a new data source holding whatever helper the provider returns at that
    // moment.
    return newInstance(helperProvider.get());
  }

  public static FeedCommentsRemoteDataSource_Factory create(
      Provider<FeedCommentsApiHelper> helperProvider) {
    return new FeedCommentsRemoteDataSource_Factory(helperProvider);
  }

  public static FeedCommentsRemoteDataSource newInstance(FeedCommentsApiHelper helper) {
    return new FeedCommentsRemoteDataSource(helper);
  }
}
