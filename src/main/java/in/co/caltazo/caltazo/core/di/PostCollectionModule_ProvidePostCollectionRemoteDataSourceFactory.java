/*
 * Yields the PostCollectionDataSource bound under the RemoteDataSource qualifier: get() obtains a
 * PostCollectionRemoteDataSource from its provider and passes it through the module's
 * providePostCollectionRemoteDataSource. Requests for a PostCollectionDataSource without that
 * qualifier do not resolve to this binding.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.PostCollectionDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.PostCollectionRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class PostCollectionModule_ProvidePostCollectionRemoteDataSourceFactory implements Factory<PostCollectionDataSource> {
  /**
   * Consulted on every get(); the factory stores no instance, so sharing one source has to come
   * from scoping outside this class.
   */
  public final Provider<PostCollectionRemoteDataSource> sourceProvider;

  public PostCollectionModule_ProvidePostCollectionRemoteDataSourceFactory(
      Provider<PostCollectionRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public PostCollectionDataSource get() {
    return providePostCollectionRemoteDataSource(sourceProvider.get());
  }

  public static PostCollectionModule_ProvidePostCollectionRemoteDataSourceFactory create(
      Provider<PostCollectionRemoteDataSource> sourceProvider) {
    return new PostCollectionModule_ProvidePostCollectionRemoteDataSourceFactory(sourceProvider);
  }

  public static PostCollectionDataSource providePostCollectionRemoteDataSource(
      PostCollectionRemoteDataSource source) {
    // A null module result fails with a NullPointerException at this point instead of reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(PostCollectionModule.INSTANCE.providePostCollectionRemoteDataSource(source));
  }
}
