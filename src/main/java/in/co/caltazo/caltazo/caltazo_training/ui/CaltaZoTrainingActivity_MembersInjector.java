/*
 * Sets the uiApi field of CaltaZoTrainingActivity for Dagger. create wraps a UIApi provider, and
 * injectMembers asks that provider for an instance and gives it to injectUiApi, which assigns the
 * field.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.api.UIApi;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaltaZoTrainingActivity_MembersInjector implements MembersInjector<CaltaZoTrainingActivity> {
  public final Provider<UIApi> uiApiProvider;

  public CaltaZoTrainingActivity_MembersInjector(Provider<UIApi> uiApiProvider) {
    this.uiApiProvider = uiApiProvider;
  }

  public static MembersInjector<CaltaZoTrainingActivity> create(Provider<UIApi> uiApiProvider) {
    return new CaltaZoTrainingActivity_MembersInjector(uiApiProvider);
  }

  @Override
  public void injectMembers(CaltaZoTrainingActivity instance) {
    // The provider is asked again on each call, so whether activities share one UIApi depends on
    // the provider's binding.
    injectUiApi(instance, uiApiProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.caltazo_training.ui.CaltaZoTrainingActivity.uiApi")
  public static void injectUiApi(CaltaZoTrainingActivity instance, UIApi uiApi) {
    // The field is written directly, which works only because uiApi is public.
    instance.uiApi = uiApi;
  }
}
