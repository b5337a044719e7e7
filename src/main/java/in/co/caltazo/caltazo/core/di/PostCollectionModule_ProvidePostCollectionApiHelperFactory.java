/*
 * Binds the PostCollectionApiHelper interface to DefaultPostCollectionApiHelper: each get() takes
 * a helper from its provider and passes it to the module's providePostCollectionApiHelper, which
 * hands it back as the interface. The factory keeps only the provider, and the static methods let
 * a caller either create a factory or build the value from a helper it already has.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultPostCollectionApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.PostCollectionApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostCollectionModule_ProvidePostCollectionApiHelperFactory implements Factory<PostCollectionApiHelper> {
  public final Provider<DefaultPostCollectionApiHelper> helperProvider;

  public PostCollectionModule_ProvidePostCollectionApiHelperFactory(
      Provider<DefaultPostCollectionApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public PostCollectionApiHelper get() {
    return providePostCollectionApiHelper(helperProvider.get());
  }

  public static PostCollectionModule_ProvidePostCollectionApiHelperFactory create(
      Provider<DefaultPostCollectionApiHelper> helperProvider) {
    return new PostCollectionModule_ProvidePostCollectionApiHelperFactory(helperProvider);
  }

  public static PostCollectionApiHelper providePostCollectionApiHelper(
      DefaultPostCollectionApiHelper helper) {
    // A null from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(PostCollectionModule.INSTANCE.providePostCollectionApiHelper(helper));
  }
}
