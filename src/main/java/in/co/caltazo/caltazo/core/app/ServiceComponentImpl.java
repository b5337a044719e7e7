package in.co.caltazo.caltazo.core.app;

import in.co.caltazo.caltazo.firebase.FCMService;
import in.co.caltazo.caltazo.firebase.FCMService_MembersInjector;
import in.co.caltazo.caltazo.firebase.PushTokenManager;

public final class ServiceComponentImpl extends CaltaZo_HiltComponents.ServiceC {

  public final AppComponent applicationComponent;

  public ServiceComponentImpl(AppComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public void injectFCMService(FCMService fCMService) {
    // The push token manager comes from the app-level provider, so this service gets whatever that
    // provider returns to other users.
    FCMService_MembersInjector.injectPushTokenManager(fCMService, (PushTokenManager) applicationComponent.pushTokenManagerProvider.get());
  }
}
