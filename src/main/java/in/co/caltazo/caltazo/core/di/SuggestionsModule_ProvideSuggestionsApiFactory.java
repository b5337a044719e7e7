/*
 * Builds SuggestionsApi: get() reads a Retrofit instance from its provider and passes it to the
 * module's provideSuggestionsApi, keeping no result of its own. The scope metadata records
 * singleton.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.SuggestionsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsModule_ProvideSuggestionsApiFactory implements Factory<SuggestionsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public SuggestionsModule_ProvideSuggestionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestionsApi get() {
    return provideSuggestionsApi(retrofitProvider.get());
  }

  public static SuggestionsModule_ProvideSuggestionsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SuggestionsModule_ProvideSuggestionsApiFactory(retrofitProvider);
  }

  public static SuggestionsApi provideSuggestionsApi(Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so a missing API fails at
    // provision rather than at first use.
    return Preconditions.checkNotNullFromProvides(SuggestionsModule.INSTANCE.provideSuggestionsApi(retrofit));
  }
}
