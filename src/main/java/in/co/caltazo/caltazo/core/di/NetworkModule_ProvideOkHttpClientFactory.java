/*
 * Builds the OkHttpClient from five dependencies: an application Context, an okhttp3 Cache, an
 * HttpLoggingInterceptor, an UnAuthorizedRequestInterceptor and an
 * AuthenticatedAndDeviceAwareRequestInterceptor. The constructor and create only store providers,
 * so nothing is resolved until get() runs. get() then resolves all five and forwards them to
 * NetworkModule.INSTANCE.provideOkHttpClient, and that result is null-checked.
 */
package in.co.caltazo.caltazo.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.retrofit.AuthenticatedAndDeviceAwareRequestInterceptor;
import in.co.caltazo.caltazo.core.retrofit.UnAuthorizedRequestInterceptor;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers are held instead of instances so that each dependency is resolved, and possibly
   * constructed, only when get() is called.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<UnAuthorizedRequestInterceptor> unAuthorizedRequestInterceptorProvider;

  public final Provider<AuthenticatedAndDeviceAwareRequestInterceptor> authenticatedAndDeviceAwareRequestInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<UnAuthorizedRequestInterceptor> unAuthorizedRequestInterceptorProvider,
      Provider<AuthenticatedAndDeviceAwareRequestInterceptor> authenticatedAndDeviceAwareRequestInterceptorProvider) {
    // The constructor, create and provideOkHttpClient all take the five dependencies in the same
    // order. Keep them aligned when adding or removing one.
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.unAuthorizedRequestInterceptorProvider = unAuthorizedRequestInterceptorProvider;
    this.authenticatedAndDeviceAwareRequestInterceptorProvider = authenticatedAndDeviceAwareRequestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the Context resolves first, then the Cache,
    // the logging interceptor and the two request interceptors. If any provider throws, the module
    // method is never reached.
    return provideOkHttpClient(contextProvider.get(), cacheProvider.get(), httpLoggingInterceptorProvider.get(), unAuthorizedRequestInterceptorProvider.get(), authenticatedAndDeviceAwareRequestInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<UnAuthorizedRequestInterceptor> unAuthorizedRequestInterceptorProvider,
      Provider<AuthenticatedAndDeviceAwareRequestInterceptor> authenticatedAndDeviceAwareRequestInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(contextProvider, cacheProvider, httpLoggingInterceptorProvider, unAuthorizedRequestInterceptorProvider, authenticatedAndDeviceAwareRequestInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Context context, Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor,
      UnAuthorizedRequestInterceptor unAuthorizedRequestInterceptor,
      AuthenticatedAndDeviceAwareRequestInterceptor authenticatedAndDeviceAwareRequestInterceptor) {
    // This is the only place the five values meet the module. A null client makes
    // checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(context, cache, httpLoggingInterceptor, unAuthorizedRequestInterceptor, authenticatedAndDeviceAwareRequestInterceptor));
  }
}
