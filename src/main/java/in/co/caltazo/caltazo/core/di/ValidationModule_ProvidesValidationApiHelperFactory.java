/*
 * Supplies the ValidationApiHelper binding by taking a DefaultValidationApiHelper from an injected
 * provider and passing it to ValidationModule.INSTANCE.providesValidationApiHelper. The factory is
 * built through create, and get then calls the static providesValidationApiHelper, so the non-null
 * check runs both for injection and for direct static calls.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.apihelper.DefaultValidationApiHelper;
import in.co.caltazo.caltazo.core.data.apihelper.ValidationApiHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ValidationModule_ProvidesValidationApiHelperFactory implements Factory<ValidationApiHelper> {
  public final Provider<DefaultValidationApiHelper> defaultValidationApiHelperProvider;

  public ValidationModule_ProvidesValidationApiHelperFactory(
      Provider<DefaultValidationApiHelper> defaultValidationApiHelperProvider) {
    this.defaultValidationApiHelperProvider = defaultValidationApiHelperProvider;
  }

  @Override
  public ValidationApiHelper get() {
    return providesValidationApiHelper(defaultValidationApiHelperProvider.get());
  }

  public static ValidationModule_ProvidesValidationApiHelperFactory create(
      Provider<DefaultValidationApiHelper> defaultValidationApiHelperProvider) {
    return new ValidationModule_ProvidesValidationApiHelperFactory(defaultValidationApiHelperProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so a null ValidationApiHelper never
   * enters the graph and fails where it is provided rather than where it is used.
   */
  public static ValidationApiHelper providesValidationApiHelper(
      DefaultValidationApiHelper defaultValidationApiHelper) {
    return Preconditions.checkNotNullFromProvides(ValidationModule.INSTANCE.providesValidationApiHelper(defaultValidationApiHelper));
  }
}
