/*
 * Supplies the okhttp3 Cache. get() resolves a Context and passes it to
 * NetworkModule.INSTANCE.provideOkHttpClientCache, and checkNotNullFromProvides rejects a null
 * Cache.
 */
package in.co.caltazo.caltazo.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Cache;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientCacheFactory implements Factory<Cache> {
  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // A new call reaches the module on each get(), because this class stores nothing except the
    // Context provider.
    return provideOkHttpClientCache(contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientCacheFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientCacheFactory(contextProvider);
  }

  public static Cache provideOkHttpClientCache(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientCache(context));
  }
}
