/*
 * Builds DefaultPostCollectionApiHelper objects for Dagger from a Provider of PostCollectionApi.
 * The provider is held unused until get is called. get then fetches one PostCollectionApi and
 * hands it to newInstance, which calls the constructor, so two get calls give two separate
 * helpers.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.PostCollectionApi;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultPostCollectionApiHelper_Factory implements Factory<DefaultPostCollectionApiHelper> {
  public final Provider<PostCollectionApi> postCollectionApiProvider;

  /**
   * Only stores the provider, so building the factory obtains no PostCollectionApi.
   */
  public DefaultPostCollectionApiHelper_Factory(
      Provider<PostCollectionApi> postCollectionApiProvider) {
    this.postCollectionApiProvider = postCollectionApiProvider;
  }

  @Override
  public DefaultPostCollectionApiHelper get() {
    return newInstance(postCollectionApiProvider.get());
  }

  public static DefaultPostCollectionApiHelper_Factory create(
      Provider<PostCollectionApi> postCollectionApiProvider) {
    return new DefaultPostCollectionApiHelper_Factory(postCollectionApiProvider);
  }

  /**
   * Static entry that skips the provider when a PostCollectionApi is already at hand.
   */
  public static DefaultPostCollectionApiHelper newInstance(PostCollectionApi postCollectionApi) {
    return new DefaultPostCollectionApiHelper(postCollectionApi);
  }
}
