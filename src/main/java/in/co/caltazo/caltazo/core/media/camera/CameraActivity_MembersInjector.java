/*
 * Fills CameraActivity's injected field. The injector holds a Provider of ExecutorService;
 * injectMembers asks it for an instance and hands that to injectThreadPool, which writes it
 * straight into the activity's threadPool field.
 */
package in.co.caltazo.caltazo.core.media.camera;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  public final Provider<ExecutorService> threadPoolProvider;

  public CameraActivity_MembersInjector(Provider<ExecutorService> threadPoolProvider) {
    this.threadPoolProvider = threadPoolProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<ExecutorService> threadPoolProvider) {
    return new CameraActivity_MembersInjector(threadPoolProvider);
     }

  @Override
  public void injectMembers(CameraActivity instance) {
    injectThreadPool(instance, threadPoolProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.core.media.camera.CameraActivity.threadPool")
  public static void injectThreadPool(CameraActivity instance, ExecutorService threadPool) {
    // This is a direct field write, which is why threadPool in CameraActivity cannot be private.
    instance.threadPool = threadPool;
  }
}
