/*
 * Supplies the FriendshipApi binding. get() resolves Retrofit from its provider and passes it to
 * FriendshipModule.INSTANCE.providesFriendshipApi, and the result is null-checked before it is
 * returned.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.FriendshipApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FriendshipModule_ProvidesFriendshipApiFactory implements Factory<FriendshipApi> {
  public final Provider<Retrofit> retrofitProvider;

  public FriendshipModule_ProvidesFriendshipApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendshipApi get() {
    // Retrofit has to resolve before the module runs. A failure while building it propagates out
    // of get() before providesFriendshipApi is called.
    return providesFriendshipApi(retrofitProvider.get());
  }

  public static FriendshipModule_ProvidesFriendshipApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FriendshipModule_ProvidesFriendshipApiFactory(retrofitProvider);
  }

  public static FriendshipApi providesFriendshipApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FriendshipModule.INSTANCE.providesFriendshipApi(retrofit));
  }
}
