/*
 * Creates UIApi from the application Context: get() fetches the context from its provider and
 * passes it to the module's uiApi method. The qualifier metadata names ApplicationContext, so the
 * Context used is the one bound under that qualifier, and the scope metadata records singleton.
 */
package in.co.caltazo.caltazo.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.UIApi;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UiServiceModule_UiApiFactory implements Factory<UIApi> {
  public final Provider<Context> contextProvider;

  public UiServiceModule_UiApiFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UIApi get() {
    return uiApi(contextProvider.get());
  }

  public static UiServiceModule_UiApiFactory create(Provider<Context> contextProvider) {
    return new UiServiceModule_UiApiFactory(contextProvider);
  }

  public static UIApi uiApi(Context context) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UiServiceModule.INSTANCE.uiApi(context));
  }
}
