/*
 * Creates SessionRepository objects from an AppDatabase and an AccountsRepository, with no
 * qualifier recorded for either, so both are matched by type. get() resolves the database first
 * and the accounts repository second, then hands both to newInstance.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.database.AppDatabase;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionRepository_Factory implements Factory<SessionRepository> {
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public SessionRepository_Factory(Provider<AppDatabase> databaseProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    // Both providers are stored untouched; nothing is resolved until get() runs.
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // Database first, then accounts repository, by Java's left-to-right argument evaluation; each
    // call builds a new SessionRepository.
    return newInstance(databaseProvider.get(), accountsRepositoryProvider.get());
  }

  public static SessionRepository_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new SessionRepository_Factory(databaseProvider, accountsRepositoryProvider);
  }

  public static SessionRepository newInstance(AppDatabase database,
      AccountsRepository accountsRepository) {
    return new SessionRepository(database, accountsRepository);
  }
}
