/*
 * Hands FeedRemoteDataSource instances to Dagger by feeding a FeedApiHelper provider into the data
 * source's constructor, with the lookup deferred until get is called.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.FeedApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedRemoteDataSource_Factory implements Factory<FeedRemoteDataSource> {
  public final Provider<FeedApiHelper> helperProvider;

  public FeedRemoteDataSource_Factory(Provider<FeedApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public FeedRemoteDataSource get() {
    // A new FeedRemoteDataSource is made on every call, so sharing one instance would have to
    // happen outside this factory.
    return newInstance(helperProvider.get());
  }

  public static FeedRemoteDataSource_Factory create(Provider<FeedApiHelper> helperProvider) {
    return new FeedRemoteDataSource_Factory(helperProvider);
  }

  // Static constructor path for code that already holds a FeedApiHelper.
  public static FeedRemoteDataSource newInstance(FeedApiHelper helper) {
    return new FeedRemoteDataSource(helper);
  }
}
