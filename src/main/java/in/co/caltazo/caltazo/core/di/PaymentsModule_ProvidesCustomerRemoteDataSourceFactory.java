/*
 * Yields the remote PaymentsDataSources.CustomerDataSource: get() pulls a
 * CustomerRemoteDataSourceImpl from its provider and routes it through the module's
 * providesCustomerRemoteDataSource. Because the metadata names the RemoteDataSource qualifier,
 * only requests for a CustomerDataSource carrying that qualifier resolve here, leaving room for a
 * differently qualified binding of the same interface.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.PaymentsDataSources;
import in.co.caltazo.caltazo.core.data.datasource.remote.PaymentsRemoteDataSourcesImpl;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource")
@DaggerGenerated
public final class PaymentsModule_ProvidesCustomerRemoteDataSourceFactory implements Factory<PaymentsDataSources.CustomerDataSource> {
  /**
   * Asked again on every get(); the factory itself caches nothing, so any sharing of one instance
   * has to come from scoping outside it.
   */
  public final Provider<PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl> implProvider;

  public PaymentsModule_ProvidesCustomerRemoteDataSourceFactory(
      Provider<PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PaymentsDataSources.CustomerDataSource get() {
    return providesCustomerRemoteDataSource(implProvider.get());
  }

  public static PaymentsModule_ProvidesCustomerRemoteDataSourceFactory create(
      Provider<PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl> implProvider) {
    return new PaymentsModule_ProvidesCustomerRemoteDataSourceFactory(implProvider);
  }

  public static PaymentsDataSources.CustomerDataSource providesCustomerRemoteDataSource(
      PaymentsRemoteDataSourcesImpl.CustomerRemoteDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCustomerRemoteDataSource(impl));
  }
}
