/*
 * Supplies a String qualified as OtpServiceApiKey by returning
 * NetworkModule.INSTANCE.provideOtpServiceApiKey after a null check. The binding takes no
 * dependencies, and create returns the instance held by OtpServiceApiKeyFactoryHolder.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.OtpServiceApiKeyFactoryHolder;

/**
 * The empty scope means the binding is unscoped, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("in.co.caltazo.caltazo.core.annotations.qualifier.OtpServiceApiKey")
@DaggerGenerated
public final class NetworkModule_ProvideOtpServiceApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideOtpServiceApiKey();
  }

  public static NetworkModule_ProvideOtpServiceApiKeyFactory create() {
    return OtpServiceApiKeyFactoryHolder.INSTANCE;
  }

  public static String provideOtpServiceApiKey() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOtpServiceApiKey());
  }
}
