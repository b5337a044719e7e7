/*
 * Builds the ValidationApi from a Retrofit instance taken from its provider, through
 * ValidationModule.INSTANCE.providesValidationApi. get and the static providesValidationApi share
 * one path, so both reject a null API.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.ValidationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ValidationModule_ProvidesValidationApiFactory implements Factory<ValidationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ValidationModule_ProvidesValidationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call fetches Retrofit and calls the module again; any single shared ValidationApi has to
   * be kept by the holder of this factory.
   */
  @Override
  public ValidationApi get() {
    return providesValidationApi(retrofitProvider.get());
  }

  public static ValidationModule_ProvidesValidationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ValidationModule_ProvidesValidationApiFactory(retrofitProvider);
  }

  public static ValidationApi providesValidationApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ValidationModule.INSTANCE.providesValidationApi(retrofit));
  }
}
