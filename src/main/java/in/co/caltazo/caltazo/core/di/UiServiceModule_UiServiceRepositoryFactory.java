/*
 * Supplies the UIServiceRepository, the last step of the UI service chain, by taking a
 * UIServiceDataSource from its provider and passing it to
 * UiServiceModule.INSTANCE.uiServiceRepository. get routes through the static uiServiceRepository,
 * so the null check applies whichever way the repository is built.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.UIServiceDataSource;
import in.co.caltazo.caltazo.core.data.repositories.UIServiceRepository;

import javax.inject.Provider;

/**
 * The qualifier metadata records the RemoteDataSource qualifier on the repository binding, so
 * Dagger matches it only to requests that carry that qualifier.
 */
@DaggerGenerated
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@ScopeMetadata("javax.inject.Singleton")
public final class UiServiceModule_UiServiceRepositoryFactory implements Factory<UIServiceRepository> {
  public final Provider<UIServiceDataSource> uiServiceDataSourceProvider;

  public UiServiceModule_UiServiceRepositoryFactory(
      Provider<UIServiceDataSource> uiServiceDataSourceProvider) {
    this.uiServiceDataSourceProvider = uiServiceDataSourceProvider;
  }

  /**
   * The data source is fetched before the module runs, so a failure further down the chain
   * surfaces here first; nothing is cached between calls.
   */
  @Override
  public UIServiceRepository get() {
    return uiServiceRepository(uiServiceDataSourceProvider.get());
  }

  public static UiServiceModule_UiServiceRepositoryFactory create(
      Provider<UIServiceDataSource> uiServiceDataSourceProvider) {
    return new UiServiceModule_UiServiceRepositoryFactory(uiServiceDataSourceProvider);
  }

  public static UIServiceRepository uiServiceRepository(
      UIServiceDataSource uiServiceDataSource) {
    return Preconditions.checkNotNullFromProvides(UiServiceModule.INSTANCE.uiServiceRepository(uiServiceDataSource));
  }
}
