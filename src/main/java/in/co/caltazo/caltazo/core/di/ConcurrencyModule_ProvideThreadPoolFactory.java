/*
 * Dagger factory for the ExecutorService from ConcurrencyModule.provideThreadPool; it needs no
 * inputs, so it keeps no fields.
 */
package in.co.caltazo.caltazo.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

import unnamed.ThreadPoolFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConcurrencyModule_ProvideThreadPoolFactory implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    // Does not cache: each call invokes the module method again.
    return provideThreadPool();
  }

  public static ConcurrencyModule_ProvideThreadPoolFactory create() {
    // Returns the shared instance held by ThreadPoolFactoryHolder instead of a new one, since the
    // factory has no state.
    return ThreadPoolFactoryHolder.INSTANCE;
  }

  public static ExecutorService provideThreadPool() {
    return Preconditions.checkNotNullFromProvides(ConcurrencyModule.INSTANCE.provideThreadPool());
  }
}
