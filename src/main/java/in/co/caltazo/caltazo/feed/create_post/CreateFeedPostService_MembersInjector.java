/*
 * Writes a CampaignRepository, an ExecutorService and a SessionRepository into the matching fields
 * of a CreateFeedPostService. injectMembers takes one instance from each Provider at call time and
 * passes it to that field's static setter. So whether services share instances depends on how each
 * provider is bound. The static setters can also be called one by one, and each only assigns its
 * field.
 */
package in.co.caltazo.caltazo.feed.create_post;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreateFeedPostService_MembersInjector implements MembersInjector<CreateFeedPostService> {
  // The providers are kept rather than their values, so each injectMembers call asks each provider
  // again.
  public final Provider<CampaignRepository> campaignRepositoryProvider;

  public final Provider<ExecutorService> executorServiceProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public CreateFeedPostService_MembersInjector(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  // Same as calling the constructor with these three providers.
  public static MembersInjector<CreateFeedPostService> create(
      Provider<CampaignRepository> campaignRepositoryProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreateFeedPostService_MembersInjector(campaignRepositoryProvider, executorServiceProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateFeedPostService instance) {
    // Fields are set in this order, so if a provider's get throws, the fields after it stay unset.
    injectCampaignRepository(instance, campaignRepositoryProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  // The annotation records the fully qualified field that this setter fills.
  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService.campaignRepository")
  public static void injectCampaignRepository(CreateFeedPostService instance,
      CampaignRepository campaignRepository) {
    instance.campaignRepository = campaignRepository;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService.executorService")
  public static void injectExecutorService(CreateFeedPostService instance,
      ExecutorService executorService) {
    instance.executorService = executorService;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService.sessionRepository")
  public static void injectSessionRepository(CreateFeedPostService instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
