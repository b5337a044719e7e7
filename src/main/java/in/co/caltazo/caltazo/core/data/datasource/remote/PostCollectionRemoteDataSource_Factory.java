/*
 * Builds PostCollectionRemoteDataSource objects for Dagger from a Provider of
 * PostCollectionApiHelper. The provider sits in a field until get is called. get then takes one
 * helper from it and passes that helper to newInstance, which runs the constructor, so each call
 * gives a fresh data source.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.PostCollectionApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostCollectionRemoteDataSource_Factory implements Factory<PostCollectionRemoteDataSource> {
  /**
   * Typed as PostCollectionApiHelper, so the concrete helper depends on the binding for that type
   * and not on this class.
   */
  public final Provider<PostCollectionApiHelper> postCollectionApiHelperProvider;

  public PostCollectionRemoteDataSource_Factory(
      Provider<PostCollectionApiHelper> postCollectionApiHelperProvider) {
    this.postCollectionApiHelperProvider = postCollectionApiHelperProvider;
  }

  @Override
  public PostCollectionRemoteDataSource get() {
    return newInstance(postCollectionApiHelperProvider.get());
  }

  public static PostCollectionRemoteDataSource_Factory create(
      Provider<PostCollectionApiHelper> postCollectionApiHelperProvider) {
    return new PostCollectionRemoteDataSource_Factory(postCollectionApiHelperProvider);
  }

  /**
   * Skips the provider and wraps the given helper directly.
   */
  public static PostCollectionRemoteDataSource newInstance(
      PostCollectionApiHelper postCollectionApiHelper) {
    return new PostCollectionRemoteDataSource(postCollectionApiHelper);
  }
}
