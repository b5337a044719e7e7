/*
 * Builds ReferralViewModel instances for Dagger from an AccountsRepository. The factory holds a
 * provider of that repository, and each call to get fetches one and hands it to newInstance, which
 * invokes the constructor. create wraps a provider into a new factory, and newInstance builds the
 * view model from a repository the caller already has.
 */
package in.co.caltazo.caltazo.referral;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  public final Provider<AccountsRepository> accountsRepositoryProvider;

  public ReferralViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public ReferralViewModel get() {
    return newInstance(accountsRepositoryProvider.get());
  }

  public static ReferralViewModel_Factory create(
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new ReferralViewModel_Factory(accountsRepositoryProvider);
  }

  public static ReferralViewModel newInstance(AccountsRepository accountsRepository) {
    return new ReferralViewModel(accountsRepository);
  }
}
