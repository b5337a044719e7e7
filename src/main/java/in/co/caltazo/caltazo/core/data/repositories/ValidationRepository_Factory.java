/*
 * Supplies ValidationRepository instances wired to a ValidationDataSource. The stored provider is
 * consulted only inside get(), whose result passes through newInstance; newInstance also serves
 * callers with a data source already in hand, and create is the static equivalent of the
 * constructor.
 */
package in.co.caltazo.caltazo.core.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.ValidationDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class ValidationRepository_Factory implements Factory<ValidationRepository> {
  public final Provider<ValidationDataSource> dataSourceProvider;

  public ValidationRepository_Factory(Provider<ValidationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ValidationRepository get() {
    // Each call creates another repository; this class caches nothing for the Singleton scope it
    // records.
    return newInstance(dataSourceProvider.get());
  }

  public static ValidationRepository_Factory create(
      Provider<ValidationDataSource> dataSourceProvider) {
    return new ValidationRepository_Factory(dataSourceProvider);
  }

  public static ValidationRepository newInstance(ValidationDataSource dataSource) {
    return new ValidationRepository(dataSource);
  }
}
