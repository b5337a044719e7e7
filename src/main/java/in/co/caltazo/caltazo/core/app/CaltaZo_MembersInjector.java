/*
 * Sets the application object's device repository, session repository, executor and worker
 * factory. It does this either all at once through injectMembers or one field at a time through
 * the static setters, which take a ready value instead of a provider.
 */
package in.co.caltazo.caltazo.core.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.DeviceRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Writes the four injected fields of a CaltaZo instance from the providers held here. It creates
 * nothing itself, so each provider decides whether a call returns a shared or a fresh object.
 */
@DaggerGenerated
@QualifierMetadata
public final class CaltaZo_MembersInjector implements MembersInjector<CaltaZo> {
  public final Provider<DeviceRepository> deviceRepositoryProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<ExecutorService> threadPoolProvider;

  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public CaltaZo_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ExecutorService> threadPoolProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.threadPoolProvider = threadPoolProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Static factory equal to the constructor; it stores the four providers without calling any of
   * them.
   */
  public static MembersInjector<CaltaZo> create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ExecutorService> threadPoolProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new CaltaZo_MembersInjector(deviceRepositoryProvider, sessionRepositoryProvider, threadPoolProvider, workerFactoryProvider);
  }

  /**
   * Writes the fields in a fixed order: device, session, thread pool, worker factory, with one
   * get() per provider per call. If a get() throws, the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(CaltaZo instance) {
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectThreadPool(instance, threadPoolProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * The annotation names the field this setter writes. The direct assignment needs CaltaZo's field
   * to be visible from this package, so making it private would break this method.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.core.app.CaltaZo.deviceRepository")
  public static void injectDeviceRepository(CaltaZo instance, DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.core.app.CaltaZo.sessionRepository")
  public static void injectSessionRepository(CaltaZo instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  /**
   * Each call replaces the previous executor reference; nothing is done with the one it
   * overwrites.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.core.app.CaltaZo.threadPool")
  public static void injectThreadPool(CaltaZo instance, ExecutorService threadPool) {
    instance.threadPool = threadPool;
  }

  /**
   * The worker factory is set last in injectMembers, after the executor.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.core.app.CaltaZo.workerFactory")
  public static void injectWorkerFactory(CaltaZo instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
