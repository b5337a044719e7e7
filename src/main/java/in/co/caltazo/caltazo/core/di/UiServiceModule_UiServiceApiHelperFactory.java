/*
 * Supplies the UIServiceApiHelper by taking the UIServiceApi that
 * UiServiceModule_UiServiceApiFactory supplies and passing it to
 * UiServiceModule.INSTANCE.uiServiceApiHelper. get fetches the API first and then calls the static
 * uiServiceApiHelper, so the non-null check also covers direct static calls.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.UIServiceApi;
import in.co.caltazo.caltazo.core.data.apihelper.UIServiceApiHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UiServiceModule_UiServiceApiHelperFactory implements Factory<UIServiceApiHelper> {
  public final Provider<UIServiceApi> uiServiceApiProvider;

  public UiServiceModule_UiServiceApiHelperFactory(Provider<UIServiceApi> uiServiceApiProvider) {
    this.uiServiceApiProvider = uiServiceApiProvider;
  }

  /**
   * Each call asks the provider again and builds a new helper through the module; no instance is
   * kept here.
   */
  @Override
  public UIServiceApiHelper get() {
    return uiServiceApiHelper(uiServiceApiProvider.get());
  }

  public static UiServiceModule_UiServiceApiHelperFactory create(
      Provider<UIServiceApi> uiServiceApiProvider) {
    return new UiServiceModule_UiServiceApiHelperFactory(uiServiceApiProvider);
  }

  public static UIServiceApiHelper uiServiceApiHelper(UIServiceApi uiServiceApi) {
    return Preconditions.checkNotNullFromProvides(UiServiceModule.INSTANCE.uiServiceApiHelper(uiServiceApi));
  }
}
