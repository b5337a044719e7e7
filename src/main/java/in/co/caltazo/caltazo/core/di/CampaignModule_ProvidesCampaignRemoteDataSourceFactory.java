/*
 * Dagger factory for the CampaignDataSource bound under the RemoteDataSource qualifier: a
 * CampaignRemoteDataSource from its provider is returned, typed as the interface, through
 * CampaignModule.providesCampaignRemoteDataSource.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.datasource.CampaignDataSource;
import in.co.caltazo.caltazo.core.data.datasource.remote.CampaignRemoteDataSource;

import javax.inject.Provider;

/**
 * An injection point must carry the RemoteDataSource qualifier to receive this binding rather than
 * another CampaignDataSource binding.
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
public final class CampaignModule_ProvidesCampaignRemoteDataSourceFactory implements Factory<CampaignDataSource> {
  public final Provider<CampaignRemoteDataSource> remoteDataSourceProvider;

  public CampaignModule_ProvidesCampaignRemoteDataSourceFactory(
      Provider<CampaignRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CampaignDataSource get() {
    // Asks the provider and the module anew on every call; this class keeps no instance.
    return providesCampaignRemoteDataSource(remoteDataSourceProvider.get());
  }

  public static CampaignModule_ProvidesCampaignRemoteDataSourceFactory create(
      Provider<CampaignRemoteDataSource> remoteDataSourceProvider) {
    return new CampaignModule_ProvidesCampaignRemoteDataSourceFactory(remoteDataSourceProvider);
  }

  public static CampaignDataSource providesCampaignRemoteDataSource(
      CampaignRemoteDataSource remoteDataSource) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CampaignModule.INSTANCE.providesCampaignRemoteDataSource(remoteDataSource));
  }
}
