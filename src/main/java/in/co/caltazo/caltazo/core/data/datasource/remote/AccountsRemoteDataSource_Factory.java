/*
 * Builds AccountsRemoteDataSource for Dagger one layer above the API helpers: the stored
 * AccountsApiHelper provider is queried in get, and newInstance passes that helper into the data
 * source's constructor.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.AccountsApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsRemoteDataSource_Factory implements Factory<AccountsRemoteDataSource> {
  public final Provider<AccountsApiHelper> helperProvider;

  public AccountsRemoteDataSource_Factory(Provider<AccountsApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AccountsRemoteDataSource get() {
    // The helper is resolved here on each call, so each returned data source is a new object built
    // around the provider's current answer.
    return newInstance(helperProvider.get());
  }

  public static AccountsRemoteDataSource_Factory create(
      Provider<AccountsApiHelper> helperProvider) {
    return new AccountsRemoteDataSource_Factory(helperProvider);
  }

  public static AccountsRemoteDataSource newInstance(AccountsApiHelper helper) {
    return new AccountsRemoteDataSource(helper);
  }
}
