/*
 * Builds OtpServiceRepository instances from an OtpServiceApiHelper rather than a data source, and
 * its qualifier metadata lists no qualifier, so the helper is matched by type alone. get() fetches
 * the helper from the stored provider and passes it to newInstance.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.OtpServiceApiHelper;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OtpServiceRepository_Factory implements Factory<OtpServiceRepository> {
  public final Provider<OtpServiceApiHelper> apiHelperProvider;

  public OtpServiceRepository_Factory(Provider<OtpServiceApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public OtpServiceRepository get() {
    // Returns a new repository per call; this class retains none.
    return newInstance(apiHelperProvider.get());
  }

  public static OtpServiceRepository_Factory create(
      Provider<OtpServiceApiHelper> apiHelperProvider) {
    return new OtpServiceRepository_Factory(apiHelperProvider);
  }

  public static OtpServiceRepository newInstance(OtpServiceApiHelper apiHelper) {
    return new OtpServiceRepository(apiHelper);
  }
}
