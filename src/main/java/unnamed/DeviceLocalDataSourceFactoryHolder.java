/*
 * The factory is built when this class is first initialized, and JVM class initialization runs
 * once even across threads, so INSTANCE is never recreated.
 */
package unnamed;

import in.co.caltazo.caltazo.core.di.DeviceModule_ProvideDeviceLocalDataSourceFactory;

/**
 * Holds the one DeviceModule_ProvideDeviceLocalDataSourceFactory; the factory has no dependencies, so a single instance serves every caller.
 */
public final class DeviceLocalDataSourceFactoryHolder {
  public static final DeviceModule_ProvideDeviceLocalDataSourceFactory INSTANCE = new DeviceModule_ProvideDeviceLocalDataSourceFactory();
}
