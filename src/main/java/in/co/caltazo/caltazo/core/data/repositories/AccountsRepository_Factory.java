/*
 * Supplies AccountsRepository instances to the injection framework, wiring each one to an
 * AccountsDataSource. The provider is kept from construction and only asked for a data source
 * inside get(); newInstance builds a repository directly from a data source already in hand.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.AccountsDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class AccountsRepository_Factory implements Factory<AccountsRepository> {
  public final Provider<AccountsDataSource> dataSourceProvider;

  public AccountsRepository_Factory(Provider<AccountsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AccountsRepository get() {
    // No instance is cached here: every call builds a new repository, whatever scope the metadata
    // records.
    return newInstance(dataSourceProvider.get());
  }

  public static AccountsRepository_Factory create(Provider<AccountsDataSource> dataSourceProvider) {
    return new AccountsRepository_Factory(dataSourceProvider);
  }

  public static AccountsRepository newInstance(AccountsDataSource dataSource) {
    return new AccountsRepository(dataSource);
  }
}
