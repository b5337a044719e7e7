/*
 * Shares one NetworkModule_ProvideApisBaseUrlFactory through a static final field, created when
 * the class loads and reused by every caller.
 */
package unnamed;

import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideApisBaseUrlFactory;

/**
 * Holds the one NetworkModule_ProvideApisBaseUrlFactory; the factory has no dependencies, so a single instance serves every caller.
 */
public final class ApisBaseUrlFactoryHolder {
  public static final NetworkModule_ProvideApisBaseUrlFactory INSTANCE = new NetworkModule_ProvideApisBaseUrlFactory();
}
