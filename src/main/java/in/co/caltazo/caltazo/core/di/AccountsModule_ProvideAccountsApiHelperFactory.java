/*
 * Dagger factory that binds the AccountsApiHelper interface to a DefaultAccountsApiHelper: get
 * takes the concrete helper from its provider and passes it through
 * AccountsModule.provideAccountsApiHelper.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.AccountsApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.DefaultAccountsApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountsModule_ProvideAccountsApiHelperFactory implements Factory<AccountsApiHelper> {
  public final Provider<DefaultAccountsApiHelper> helperProvider;

  public AccountsModule_ProvideAccountsApiHelperFactory(
      Provider<DefaultAccountsApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AccountsApiHelper get() {
    // Each call pulls the helper from the provider and calls the module again; nothing is cached
    // here.
    return provideAccountsApiHelper(helperProvider.get());
  }

  public static AccountsModule_ProvideAccountsApiHelperFactory create(
      Provider<DefaultAccountsApiHelper> helperProvider) {
    // Only stores the provider, so no helper is requested until get is called.
    return new AccountsModule_ProvideAccountsApiHelperFactory(helperProvider);
  }

  public static AccountsApiHelper provideAccountsApiHelper(DefaultAccountsApiHelper helper) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of being returned.
    return Preconditions.checkNotNullFromProvides(AccountsModule.INSTANCE.provideAccountsApiHelper(helper));
  }
}
