/*
 * Builds OtpVerificationViewModel instances: get pulls an OtpServiceRepository from the stored
 * provider on each call and hands it to newInstance, which calls the view model constructor.
 */
package in.co.caltazo.caltazo.authenticationv2.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  public final Provider<OtpServiceRepository> repositoryProvider;

  public OtpVerificationViewModel_Factory(Provider<OtpServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // Each call makes a new view model, while the repository it receives depends on how the
    // provider's binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(
      Provider<OtpServiceRepository> repositoryProvider) {
    return new OtpVerificationViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider when a repository is already at hand.
   */
  public static OtpVerificationViewModel newInstance(OtpServiceRepository repository) {
    return new OtpVerificationViewModel(repository);
  }
}
