/*
 * Dagger factory for the AccountsDataSource bound under the RemoteDataSource qualifier: get takes
 * an AccountsRemoteDataSource from its provider and returns it, typed as the interface, through
 * AccountsModule.provideAccountsRemoteDataSource.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.AccountsDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.AccountsRemoteDataSource;

import javax.inject.Provider;

/**
 * The qualifier tells this binding apart from any other AccountsDataSource binding, so an
 * injection point must carry the same qualifier to receive it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountsModule_ProvideAccountsRemoteDataSourceFactory implements Factory<AccountsDataSource> {
  public final Provider<AccountsRemoteDataSource> remoteDataSourceProvider;

  public AccountsModule_ProvideAccountsRemoteDataSourceFactory(
      Provider<AccountsRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AccountsDataSource get() {
    // Asks the provider and the module anew on every call; this class keeps no instance.
    return provideAccountsRemoteDataSource(remoteDataSourceProvider.get());
  }

  public static AccountsModule_ProvideAccountsRemoteDataSourceFactory create(
      Provider<AccountsRemoteDataSource> remoteDataSourceProvider) {
    return new AccountsModule_ProvideAccountsRemoteDataSourceFactory(remoteDataSourceProvider);
  }

  public static AccountsDataSource provideAccountsRemoteDataSource(
      AccountsRemoteDataSource remoteDataSource) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AccountsModule.INSTANCE.provideAccountsRemoteDataSource(remoteDataSource));
  }
}
