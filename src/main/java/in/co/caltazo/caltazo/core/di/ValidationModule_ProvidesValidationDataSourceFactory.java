/*
 * Supplies the ValidationDataSource binding by taking a ValidationRemoteDataSource from an
 * injected provider and passing it to ValidationModule.INSTANCE.providesValidationDataSource. get
 * calls the module only through the static providesValidationDataSource, so direct callers get the
 * same null check as injection.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.ValidationDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.ValidationRemoteDataSource;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the result as a RemoteDataSource binding, so only
 * ValidationDataSource requests with that qualifier are served by this factory.
 */
@DaggerGenerated
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@ScopeMetadata("javax.inject.Singleton")
public final class ValidationModule_ProvidesValidationDataSourceFactory implements Factory<ValidationDataSource> {
  public final Provider<ValidationRemoteDataSource> validationRemoteDataSourceProvider;

  public ValidationModule_ProvidesValidationDataSourceFactory(
      Provider<ValidationRemoteDataSource> validationRemoteDataSourceProvider) {
    this.validationRemoteDataSourceProvider = validationRemoteDataSourceProvider;
  }

  /**
   * The provider is asked first and the module second on every call, so two calls produce two
   * module calls and no instance is kept here.
   */
  @Override
  public ValidationDataSource get() {
    return providesValidationDataSource(validationRemoteDataSourceProvider.get());
  }

  public static ValidationModule_ProvidesValidationDataSourceFactory create(
      Provider<ValidationRemoteDataSource> validationRemoteDataSourceProvider) {
    return new ValidationModule_ProvidesValidationDataSourceFactory(validationRemoteDataSourceProvider);
  }

  public static ValidationDataSource providesValidationDataSource(
      ValidationRemoteDataSource validationRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(ValidationModule.INSTANCE.providesValidationDataSource(validationRemoteDataSource));
  }
}
