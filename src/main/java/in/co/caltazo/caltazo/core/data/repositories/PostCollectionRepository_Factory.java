/*
 * Builds PostCollectionRepository objects for Dagger from a Provider of PostCollectionDataSource.
 * The annotations attach Singleton scope and the RemoteDataSource qualifier as metadata. The
 * factory itself stores no repository: each get resolves the provider and builds a new repository
 * through newInstance.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.PostCollectionDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class PostCollectionRepository_Factory implements Factory<PostCollectionRepository> {
  public final Provider<PostCollectionDataSource> postCollectionDataSourceProvider;

  public PostCollectionRepository_Factory(
      Provider<PostCollectionDataSource> postCollectionDataSourceProvider) {
    this.postCollectionDataSourceProvider = postCollectionDataSourceProvider;
  }

  @Override
  public PostCollectionRepository get() {
    // Resolves the provider once per call and wraps the result in a new repository, so two calls
    // give two repositories.
    return newInstance(postCollectionDataSourceProvider.get());
  }

  public static PostCollectionRepository_Factory create(
      Provider<PostCollectionDataSource> postCollectionDataSourceProvider) {
    return new PostCollectionRepository_Factory(postCollectionDataSourceProvider);
  }

  public static PostCollectionRepository newInstance(
      PostCollectionDataSource postCollectionDataSource) {
    return new PostCollectionRepository(postCollectionDataSource);
  }
}
