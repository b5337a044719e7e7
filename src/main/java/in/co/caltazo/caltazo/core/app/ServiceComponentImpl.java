/*
 * Service-level injection component that writes each service's fields directly from providers on
 * the application component; it keeps no state of its own.
 */
package in.co.caltazo.caltazo.core.app;

import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;
import in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService;
import in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService_MembersInjector;
import in.co.caltazo.caltazo.firebase.FCMService;
import in.co.caltazo.caltazo.firebase.FCMService_MembersInjector;
import in.co.caltazo.caltazo.firebase.PushTokenManager;

public final class ServiceComponentImpl extends CaltaZo_HiltComponents.ServiceC {

  public final AppComponent applicationComponent;

  public ServiceComponentImpl(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  /**
   * Only the push token manager is set; its provider decides whether every FCMService gets the
   * same manager.
   */
  @Override
  public void injectFCMService(FCMService fCMService) {
    FCMService_MembersInjector.injectPushTokenManager(fCMService, (PushTokenManager) applicationComponent.pushTokenManagerProvider.get());
  }

  /**
   * Writes the campaign repository, then the executor, then the session repository, with one
   * provider get() each. If one get() throws, the later fields stay unset.
   */
  @Override
  public void injectCreateFeedPostService(CreateFeedPostService service) {
    CreateFeedPostService_MembersInjector.injectCampaignRepository(service, (CampaignRepository) applicationComponent.campaignRepositoryProvider.get());
    CreateFeedPostService_MembersInjector.injectExecutorService(service, (java.util.concurrent.ExecutorService) applicationComponent.threadPoolProvider.get());
    CreateFeedPostService_MembersInjector.injectSessionRepository(service, (SessionRepository) applicationComponent.sessionRepositoryProvider.get());
  }
}
