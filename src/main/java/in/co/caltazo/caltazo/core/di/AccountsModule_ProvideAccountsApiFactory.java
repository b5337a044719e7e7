/*
 * Dagger factory that yields the AccountsApi by taking a Retrofit from its provider and passing it
 * to AccountsModule.provideAccountsApi.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.AccountsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountsModule_ProvideAccountsApiFactory implements Factory<AccountsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public AccountsModule_ProvideAccountsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsApi get() {
    // Fetches a Retrofit on each call and does no caching itself, so every call asks the module
    // again.
    return provideAccountsApi(retrofitProvider.get());
  }

  public static AccountsModule_ProvideAccountsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AccountsModule_ProvideAccountsApiFactory(retrofitProvider);
  }

  public static AccountsApi provideAccountsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never get a null AccountsApi.
    return Preconditions.checkNotNullFromProvides(AccountsModule.INSTANCE.provideAccountsApi(retrofit));
  }
}
