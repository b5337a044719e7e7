/*
 * Dagger factory for DefaultAccountsApiHelper. The create method wraps a Provider of AccountsApi;
 * get asks that provider for an api and passes it to newInstance, which just calls the helper's
 * constructor.
 */
package in.co.caltazo.caltazo.core.data.apihelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.api.AccountsApi;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultAccountsApiHelper_Factory implements Factory<DefaultAccountsApiHelper> {
  public final Provider<AccountsApi> apiProvider;

  public DefaultAccountsApiHelper_Factory(Provider<AccountsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing is cached, so each get returns a new helper. A null provider is stored without a check
   * and fails here with NullPointerException.
   */
  @Override
  public DefaultAccountsApiHelper get() {
    return newInstance(apiProvider.get());
  }

  public static DefaultAccountsApiHelper_Factory create(Provider<AccountsApi> apiProvider) {
    return new DefaultAccountsApiHelper_Factory(apiProvider);
  }

  public static DefaultAccountsApiHelper newInstance(AccountsApi api) {
    return new DefaultAccountsApiHelper(api);
  }
}
