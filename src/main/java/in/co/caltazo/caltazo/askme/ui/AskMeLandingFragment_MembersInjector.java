/*
 * Writes an injected UIApi into AskMeLandingFragment's uiApi field. injectMembers takes a value
 * from the provider on each call and passes it to the static injectUiApi, which can also be called
 * on its own.
 */
package in.co.caltazo.caltazo.askme.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.api.UIApi;

import javax.inject.Provider;

/**
 * Sets the single UIApi field of AskMeLandingFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class AskMeLandingFragment_MembersInjector implements MembersInjector<AskMeLandingFragment> {
  public final Provider<UIApi> uiApiProvider;

  public AskMeLandingFragment_MembersInjector(Provider<UIApi> uiApiProvider) {
    this.uiApiProvider = uiApiProvider;
  }

  public static MembersInjector<AskMeLandingFragment> create(Provider<UIApi> uiApiProvider) {
    return new AskMeLandingFragment_MembersInjector(uiApiProvider);
  }

  @Override
  public void injectMembers(AskMeLandingFragment instance) {
    // Whether get() returns a new or a shared UIApi depends on how UIApi is bound.
    injectUiApi(instance, uiApiProvider.get());
  }

  /**
   * Assigns the field directly from another class, so the field can't be private.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.askme.ui.AskMeLandingFragment.uiApi")
  public static void injectUiApi(AskMeLandingFragment instance, UIApi uiApi) {
    instance.uiApi = uiApi;
  }
}
