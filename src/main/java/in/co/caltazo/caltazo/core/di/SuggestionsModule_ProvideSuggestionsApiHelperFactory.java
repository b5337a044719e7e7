/*
 * Binds the SuggestionsApiHelper interface to DefaultSuggestionsApiHelper: get() takes a concrete
 * helper from its provider and hands it to the module's provideSuggestionsApiHelper, which returns
 * it as the interface. Swapping the implementation means changing the provider type here and the
 * module method's parameter together.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultSuggestionsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.SuggestionsApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsModule_ProvideSuggestionsApiHelperFactory implements Factory<SuggestionsApiHelper> {
  public final Provider<DefaultSuggestionsApiHelper> helperProvider;

  public SuggestionsModule_ProvideSuggestionsApiHelperFactory(
      Provider<DefaultSuggestionsApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SuggestionsApiHelper get() {
    return provideSuggestionsApiHelper(helperProvider.get());
  }

  public static SuggestionsModule_ProvideSuggestionsApiHelperFactory create(
      Provider<DefaultSuggestionsApiHelper> helperProvider) {
    return new SuggestionsModule_ProvideSuggestionsApiHelperFactory(helperProvider);
  }

  public static SuggestionsApiHelper provideSuggestionsApiHelper(
      DefaultSuggestionsApiHelper helper) {
    // A null result from the module is turned into a NullPointerException here, before any caller
    // sees it.
    return Preconditions.checkNotNullFromProvides(SuggestionsModule.INSTANCE.provideSuggestionsApiHelper(helper));
  }
}
