/*
 * Dagger members injector for SearchHistoryActivity. It holds an ExecutorService provider.
 * injectMembers takes one value from that provider and stores it in the activity's executorService
 * field, which is the only member it sets.
 */
package in.co.caltazo.caltazo.search.recentlysearch;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchHistoryActivity_MembersInjector implements MembersInjector<SearchHistoryActivity> {
  public final Provider<ExecutorService> executorServiceProvider;

  public SearchHistoryActivity_MembersInjector(Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  public static MembersInjector<SearchHistoryActivity> create(
      Provider<ExecutorService> executorServiceProvider) {
    return new SearchHistoryActivity_MembersInjector(executorServiceProvider);
  }

  @Override
  public void injectMembers(SearchHistoryActivity instance) {
    // get() runs on every injection, so whether activities share one executor depends on how the
    // provider's binding is scoped.
    injectExecutorService(instance, executorServiceProvider.get());
  }

  /**
   * Static, so the field can be written without an injector instance. The annotation names the
   * exact field this method assigns.
   */
  @InjectedFieldSignature("in.co.caltazo.caltazo.search.recentlysearch.SearchHistoryActivity.executorService")
  public static void injectExecutorService(SearchHistoryActivity instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }
}
