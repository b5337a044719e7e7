/*
 * Dagger members injector for SearchActivity. It holds a provider of ExecutorService. When
 * injectMembers runs, it takes one value from that provider and assigns it to the activity's
 * executorService field.
 */
package in.co.caltazo.caltazo.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  public final Provider<ExecutorService> executorServiceProvider;

  public SearchActivity_MembersInjector(Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ExecutorService> executorServiceProvider) {
    return new SearchActivity_MembersInjector(executorServiceProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // get() is called on every injection, so whether activities share one executor depends on how
    // the provider's binding is scoped.
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance. The annotation records
   * which field this method writes.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.search.SearchActivity.executorService")
  public static void injectExecutorService(SearchActivity instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
