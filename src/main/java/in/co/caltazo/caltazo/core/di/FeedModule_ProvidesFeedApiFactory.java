/*
 * Supplies the FeedApi binding. get() takes the Retrofit instance from its provider and passes it
 * to FeedModule.INSTANCE.providesFeedApi, so the API object depends on whichever Retrofit the
 * graph binds.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.FeedApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FeedModule_ProvidesFeedApiFactory implements Factory<FeedApi> {
  public final Provider<Retrofit> retrofitProvider;

  public FeedModule_ProvidesFeedApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedApi get() {
    return providesFeedApi(retrofitProvider.get());
  }

  public static FeedModule_ProvidesFeedApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FeedModule_ProvidesFeedApiFactory(retrofitProvider);
  }

  public static FeedApi providesFeedApi(Retrofit retrofit) {
    // A null from providesFeedApi makes checkNotNullFromProvides throw, so no injection site ever
    // receives a null FeedApi from here.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.providesFeedApi(retrofit));
  }
}
