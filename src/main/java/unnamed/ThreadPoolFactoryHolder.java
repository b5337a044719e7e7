/*
 * Exposes one shared thread-pool provider factory through a static field that every caller reads.
 */
package unnamed;

import in.co.caltazo.caltazo.core.di.ConcurrencyModule_ProvideThreadPoolFactory;

/**
 * Holds the one ConcurrencyModule_ProvideThreadPoolFactory; the factory has no dependencies, so a single instance serves every caller.
 */
public final class ThreadPoolFactoryHolder {
  /**
   * Created once, when the class loads.
   */
  public static final ConcurrencyModule_ProvideThreadPoolFactory INSTANCE = new ConcurrencyModule_ProvideThreadPoolFactory();
}
