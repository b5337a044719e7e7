/*
 * Provides PostCollectionApi by taking a Retrofit instance from its provider on each get() and
 * passing it to the module's providesPostCollectionApi. The factory holds only that provider, and
 * the scope metadata records singleton.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.PostCollectionApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostCollectionModule_ProvidesPostCollectionApiFactory implements Factory<PostCollectionApi> {
  public final Provider<Retrofit> retrofitProvider;

  public PostCollectionModule_ProvidesPostCollectionApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostCollectionApi get() {
    return providesPostCollectionApi(retrofitProvider.get());
  }

  public static PostCollectionModule_ProvidesPostCollectionApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PostCollectionModule_ProvidesPostCollectionApiFactory(retrofitProvider);
  }

  /**
   * Static so the API can be built from a Retrofit already at hand; a null from the module throws
   * a NullPointerException instead of being returned.
   */
  public static PostCollectionApi providesPostCollectionApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PostCollectionModule.INSTANCE.providesPostCollectionApi(retrofit));
  }
}
