/*
 * The static final field is created once, when the class is first used, and every caller reading
 * INSTANCE shares it.
 */
package unnamed;

import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideOtpServiceApiKeyFactory;

/**
 * Holds the one NetworkModule_ProvideOtpServiceApiKeyFactory; the factory has no dependencies, so a single instance serves every caller.
 */
public final class OtpServiceApiKeyFactoryHolder {
  public static final NetworkModule_ProvideOtpServiceApiKeyFactory INSTANCE = new NetworkModule_ProvideOtpServiceApiKeyFactory();
}
