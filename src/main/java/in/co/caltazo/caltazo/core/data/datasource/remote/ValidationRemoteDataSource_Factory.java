/*
 * Builds ValidationRemoteDataSource objects for Dagger: get() takes a ValidationApiHelper from the
 * stored provider and newInstance passes it to the class's constructor, giving a new data source
 * on each call.
 */
package in.co.caltazo.caltazo.core.data.datasource.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.ValidationApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidationRemoteDataSource_Factory implements Factory<ValidationRemoteDataSource> {
  public final Provider<ValidationApiHelper> validationApiHelperProvider;

  public ValidationRemoteDataSource_Factory(
      Provider<ValidationApiHelper> validationApiHelperProvider) {
    this.validationApiHelperProvider = validationApiHelperProvider;
  }

  @Override
  public ValidationRemoteDataSource get() {
    // Helper sharing across results follows the provider's binding, since the provider is asked on
    // every call.
    return newInstance(validationApiHelperProvider.get());
  }

  public static ValidationRemoteDataSource_Factory create(
      Provider<ValidationApiHelper> validationApiHelperProvider) {
    return new ValidationRemoteDataSource_Factory(validationApiHelperProvider);
  }

  /**
   * Lets code with a helper in hand construct the data source without a provider.
   */
  public static ValidationRemoteDataSource newInstance(ValidationApiHelper validationApiHelper) {
    return new ValidationRemoteDataSource(validationApiHelper);
  }
}
