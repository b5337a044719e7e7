/*
 * Sets the injected uiApi field of CourseDetailsActivity. injectMembers takes a UIApi from the
 * provider supplied to the constructor or to create, and assigns it through injectUiApi.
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
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CourseDetailsActivity_MembersInjector implements MembersInjector<CourseDetailsActivity> {
  public final Provider<UIApi> uiApiProvider;

  public CourseDetailsActivity_MembersInjector(Provider<UIApi> uiApiProvider) {
    this.uiApiProvider = uiApiProvider;
  }

  public static MembersInjector<CourseDetailsActivity> create(Provider<UIApi> uiApiProvider) {
    return new CourseDetailsActivity_MembersInjector(uiApiProvider);
  }

  @Override
  public void injectMembers(CourseDetailsActivity instance) {
    // Calls get() once per injection, so the provider's scope decides whether activities share one
    // UIApi.
    injectUiApi(instance, uiApiProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity.uiApi")
  public static void injectUiApi(CourseDetailsActivity instance, UIApi uiApi) {
    instance.uiApi = uiApi;
  }
}
