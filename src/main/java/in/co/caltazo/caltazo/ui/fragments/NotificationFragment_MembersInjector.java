/*
 * Dagger members injector that fills NotificationFragment's single @Inject field. injectMembers
 * asks the Provider for an ExecutorService on each call and stores it through the static
 * injectExecutorService, which writes the public field directly. Whether different fragments get
 * the same executor depends on how the binding is scoped.
 */
package in.co.caltazo.caltazo.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  public final Provider<ExecutorService> executorServiceProvider;

  public NotificationFragment_MembersInjector(
      Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<ExecutorService> executorServiceProvider) {
    return new NotificationFragment_MembersInjector(executorServiceProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this static setter writes.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.ui.fragments.NotificationFragment.executorService")
  public static void injectExecutorService(NotificationFragment instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
