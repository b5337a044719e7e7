/*
 * Builds the UIServiceApi from a Retrofit instance taken from its provider, through
 * UiServiceModule.INSTANCE.uiServiceApi. It is the first step of a chain in which later factories
 * turn this API into a helper, then a data source, then a repository.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.UIServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UiServiceModule_UiServiceApiFactory implements Factory<UIServiceApi> {
  public final Provider<Retrofit> retrofitProvider;

  public UiServiceModule_UiServiceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UIServiceApi get() {
    return uiServiceApi(retrofitProvider.get());
  }

  public static UiServiceModule_UiServiceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new UiServiceModule_UiServiceApiFactory(retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so no null UIServiceApi reaches the
   * helper built on top of it.
   */
  public static UIServiceApi uiServiceApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(UiServiceModule.INSTANCE.uiServiceApi(retrofit));
  }
}
