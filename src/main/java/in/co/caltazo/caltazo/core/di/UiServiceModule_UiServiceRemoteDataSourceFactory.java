/*
 * Supplies the UIServiceDataSource by taking a UIServiceApiHelper from its provider and passing it
 * to UiServiceModule.INSTANCE.uiServiceRemoteDataSource. get goes through the static
 * uiServiceRemoteDataSource, so both get and direct callers reject a null data source from the
 * module.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.UIServiceApiHelper;
import in.co.caltazo.caltazo.core.data.datasource.UIServiceDataSource;

import javax.inject.Provider;

/**
 * The qualifier metadata marks this UIServiceDataSource as a RemoteDataSource binding, so it is
 * matched only where that qualifier is requested.
 */
@DaggerGenerated
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@ScopeMetadata("javax.inject.Singleton")
public final class UiServiceModule_UiServiceRemoteDataSourceFactory implements Factory<UIServiceDataSource> {
  public final Provider<UIServiceApiHelper> uiServiceApiHelperProvider;

  /**
   * The provider is stored unchecked; a null provider shows up only as a NullPointerException on
   * the first get.
   */
  public UiServiceModule_UiServiceRemoteDataSourceFactory(
      Provider<UIServiceApiHelper> uiServiceApiHelperProvider) {
    this.uiServiceApiHelperProvider = uiServiceApiHelperProvider;
  }

  @Override
  public UIServiceDataSource get() {
    return uiServiceRemoteDataSource(uiServiceApiHelperProvider.get());
  }

  public static UiServiceModule_UiServiceRemoteDataSourceFactory create(
      Provider<UIServiceApiHelper> uiServiceApiHelperProvider) {
    return new UiServiceModule_UiServiceRemoteDataSourceFactory(uiServiceApiHelperProvider);
  }

  public static UIServiceDataSource uiServiceRemoteDataSource(
      UIServiceApiHelper uiServiceApiHelper) {
    return Preconditions.checkNotNullFromProvides(UiServiceModule.INSTANCE.uiServiceRemoteDataSource(uiServiceApiHelper));
  }
}
