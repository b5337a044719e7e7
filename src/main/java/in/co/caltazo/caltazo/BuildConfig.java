/**
 * Automatically generated file. DO NOT MODIFY
 */
package in.co.caltazo.caltazo;

public final class BuildConfig {
  // The device record reports this build as "release" (DeviceLocalDataSource).
  public static final boolean DEBUG = false;
}
