/*
 * Dagger factory that builds the FeedCommentsApi from the Retrofit supplied by its provider,
 * through FeedCommentsModule.provideFeedCommentsApi.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.FeedCommentsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedCommentsModule_ProvideFeedCommentsApiFactory implements Factory<FeedCommentsApi> {
  // Holds a provider rather than a Retrofit instance, so the Retrofit is only requested when get
  // is called.
  public final Provider<Retrofit> retrofitProvider;

  public FeedCommentsModule_ProvideFeedCommentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedCommentsApi get() {
    // Each call fetches Retrofit and calls the module again; this class caches nothing.
    return provideFeedCommentsApi(retrofitProvider.get());
  }

  public static FeedCommentsModule_ProvideFeedCommentsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FeedCommentsModule_ProvideFeedCommentsApiFactory(retrofitProvider);
  }

  public static FeedCommentsApi provideFeedCommentsApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FeedCommentsModule.INSTANCE.provideFeedCommentsApi(retrofit));
  }
}
