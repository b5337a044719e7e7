/*
 * The static final field is created once, when the class is first used, and every caller gets that
 * same factory instance.
 */
package unnamed;

import in.co.caltazo.caltazo.core.di.NetworkModule_ProvideOkHttpLoggingInterceptorFactory;

/**
 * Holds the one NetworkModule_ProvideOkHttpLoggingInterceptorFactory; the factory has no dependencies, so a single instance serves every caller.
 */
public final class OkHttpLoggingInterceptorFactoryHolder {
  public static final NetworkModule_ProvideOkHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideOkHttpLoggingInterceptorFactory();
}
