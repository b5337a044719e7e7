/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.INSTANCE.provideOkHttpLoggingInterceptor
 * with no dependencies. create returns the instance held by OkHttpLoggingInterceptorFactoryHolder
 * instead of building a new factory.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.OkHttpLoggingInterceptorFactoryHolder;

/**
 * Singleton is recorded only as metadata. get() still calls the module on every invocation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideOkHttpLoggingInterceptor();
  }

  public static NetworkModule_ProvideOkHttpLoggingInterceptorFactory create() {
    return OkHttpLoggingInterceptorFactoryHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideOkHttpLoggingInterceptor() {
    // A null interceptor from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpLoggingInterceptor());
  }
}
