/*
 * Yields the SuggestionsDataSource bound under the RemoteDataSource qualifier: each get() pulls a
 * SuggestionsRemoteDataSource from its provider and passes it through the module's
 * provideSuggestionsRemoteDataSource. Only injection points that ask for a SuggestionsDataSource
 * with that qualifier are served by this binding.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.SuggestionsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.SuggestionsRemoteDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class SuggestionsModule_ProvideSuggestionsRemoteDataSourceFactory implements Factory<SuggestionsDataSource> {
  /**
   * Consulted on every get(); the factory stores no instance, so any sharing has to come from
   * scoping outside it.
   */
  public final Provider<SuggestionsRemoteDataSource> sourceProvider;

  public SuggestionsModule_ProvideSuggestionsRemoteDataSourceFactory(
      Provider<SuggestionsRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SuggestionsDataSource get() {
    return provideSuggestionsRemoteDataSource(sourceProvider.get());
  }

  public static SuggestionsModule_ProvideSuggestionsRemoteDataSourceFactory create(
      Provider<SuggestionsRemoteDataSource> sourceProvider) {
    return new SuggestionsModule_ProvideSuggestionsRemoteDataSourceFactory(sourceProvider);
  }

  public static SuggestionsDataSource provideSuggestionsRemoteDataSource(
      SuggestionsRemoteDataSource source) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SuggestionsModule.INSTANCE.provideSuggestionsRemoteDataSource(source));
  }
}
