/*
 * Supplies the FriendshipApiHelper binding. get() resolves a DefaultFriendshipApiHelper and passes
 * it to FriendshipModule.INSTANCE.providesFriendshipApiHelper, and the result is returned under
 * the interface type after a null check. create builds the factory around a provider, and the
 * static method lets a component skip the factory.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultFriendshipApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.FriendshipApiHelper;

import javax.inject.Provider;

/**
 * Singleton appears only as metadata. get() does not remember its result, so each call goes back
 * through the provider and the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FriendshipModule_ProvidesFriendshipApiHelperFactory implements Factory<FriendshipApiHelper> {
  public final Provider<DefaultFriendshipApiHelper> defaultFriendshipApiHelperProvider;

  public FriendshipModule_ProvidesFriendshipApiHelperFactory(
      Provider<DefaultFriendshipApiHelper> defaultFriendshipApiHelperProvider) {
    this.defaultFriendshipApiHelperProvider = defaultFriendshipApiHelperProvider;
  }

  @Override
  public FriendshipApiHelper get() {
    return providesFriendshipApiHelper(defaultFriendshipApiHelperProvider.get());
  }

  public static FriendshipModule_ProvidesFriendshipApiHelperFactory create(
      Provider<DefaultFriendshipApiHelper> defaultFriendshipApiHelperProvider) {
    return new FriendshipModule_ProvidesFriendshipApiHelperFactory(defaultFriendshipApiHelperProvider);
  }

  public static FriendshipApiHelper providesFriendshipApiHelper(
      DefaultFriendshipApiHelper defaultFriendshipApiHelper) {
    return Preconditions.checkNotNullFromProvides(FriendshipModule.INSTANCE.providesFriendshipApiHelper(defaultFriendshipApiHelper));
  }
}
