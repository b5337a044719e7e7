/*
 * A raw javax.inject.Provider whose get() switches on id. Each case fetches its repositories from
 * the AppComponent's provider fields, casts them to the parameter types, and passes them either to
 * the view model's constructor or to its generated Factory.newInstance. Every call returns a new
 * view model; whether repositories are shared depends on the component's providers. Classes with
 * the same simple name in different packages have separate ids.
 */
package unnamed;

import in.co.caltazo.caltazo.authentication.AuthenticationViewModel;
import in.co.caltazo.caltazo.authentication.OtpVerificationViewModel;
import in.co.caltazo.caltazo.authentication.SessionViewModel;
import in.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel_Factory;
import in.co.caltazo.caltazo.challenges.ChallengeViewModel_Factory;
import in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel_Factory;
import in.co.caltazo.caltazo.core.app.AppComponent;
import in.co.caltazo.caltazo.core.data.repositories.AccountsRepository;
import in.co.caltazo.caltazo.core.data.repositories.BrandCouponRepository;
import in.co.caltazo.caltazo.core.data.repositories.CampaignRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.SuggestionsRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;
import in.co.caltazo.caltazo.core.data.repositories.NotificationRepository;
import in.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository;
import in.co.caltazo.caltazo.core.data.repositories.PaymentsRepository;
import in.co.caltazo.caltazo.core.data.repositories.SessionRepository;
import in.co.caltazo.caltazo.core.data.repositories.UIServiceRepository;
import in.co.caltazo.caltazo.core.data.repositories.ValidationRepository;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel_Factory;
import in.co.caltazo.caltazo.feed.FeedViewModel;
import in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel_Factory;
import in.co.caltazo.caltazo.firebase.PushTokenManager;
import in.co.caltazo.caltazo.friendship.FriendsViewModel_Factory;
import in.co.caltazo.caltazo.mainscreen.MainViewModel_Factory;
import in.co.caltazo.caltazo.notifications.NotificationViewModel_Factory;
import in.co.caltazo.caltazo.payments.CartViewModel_Factory;
import in.co.caltazo.caltazo.payments.PaymentsViewModel_Factory;
import in.co.caltazo.caltazo.referral.ReferralViewModel_Factory;
import in.co.caltazo.caltazo.search.SearchViewModel_Factory;
import in.co.caltazo.caltazo.settings.SettingsViewModel_Factory;
import in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel_Factory;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel_Factory;
import in.co.caltazo.caltazo.wallet.WalletViewModel_Factory;
import in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel_Factory;

import javax.inject.Provider;

/**
 * Builds one view model per call, chosen by id (the indices of ViewModelFactoryComponent), with
 * its repositories taken from the app component.
 */
public final class SwitchingProvider implements Provider {
  /**
   * Supplies every repository provider as well as the application context module and thread pool
   * used for the Firebase token API.
   */
  public final AppComponent component;
  /**
   * Fixed at construction, so each SwitchingProvider instance always builds the same kind of view
   * model.
   */
  public final int id;

  public SwitchingProvider(AppComponent component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public Object get() {
    final AppComponent c = component;
    // The casts give each provider's result the parameter type that the constructor or factory
    // takes.
    switch (id) {
      case 0:
        // The authentication package's view model takes accounts, then session, then the push
        // token manager.
        return new AuthenticationViewModel((AccountsRepository) c.accountsRepositoryProvider.get(), (SessionRepository) c.sessionRepositoryProvider.get(), (PushTokenManager) c.pushTokenManagerProvider.get());
      case 1:
        return BrandCouponViewModel_Factory.newInstance((BrandCouponRepository) c.brandCouponRepositoryProvider.get());
      case 2:
        // Campaign participation takes campaigns and payments, the same pair in the same order as
        // id 3.
        return CampaignParticipationViewModel_Factory.newInstance((CampaignRepository) c.campaignRepositoryProvider.get(), (PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 3:
        return CartViewModel_Factory.newInstance((CampaignRepository) c.campaignRepositoryProvider.get(), (PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 4:
        // Challenges take four repositories in the order campaign, feed, UI service, payments.
        return ChallengeViewModel_Factory.newInstance((CampaignRepository) c.campaignRepositoryProvider.get(), (FeedRepository) c.feedRepositoryProvider.get(), (UIServiceRepository) c.uiServiceRepositoryProvider.get(), (PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 5:
        // Explore combines campaigns, feed and suggestions.
        return ExploreViewModel_Factory.newInstance((CampaignRepository) c.campaignRepositoryProvider.get(), (FeedRepository) c.feedRepositoryProvider.get(), (SuggestionsRepository) c.suggestionsRepositoryProvider.get());
      case 6:
        return FeedCommentViewModel_Factory.newInstance((FeedCommentsRepository) c.feedCommentsRepositoryProvider.get());
      case 7:
        // FeedViewModel is built with its own constructor rather than through a Factory, unlike id
        // 6.
        return new FeedViewModel((FeedRepository) c.feedRepositoryProvider.get());
      case 8:
        return FriendsViewModel_Factory.newInstance((FriendshipRepository) c.friendshipRepositoryProvider.get());
      case 9:
        // The main screen's view model takes notifications, then payments.
        return MainViewModel_Factory.newInstance((NotificationRepository) c.notificationRepositoryProvider.get(), (PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 10:
        return NotificationViewModel_Factory.newInstance((NotificationRepository) c.notificationRepositoryProvider.get());
      case 11:
        // This is the authentication package's OTP view model, built directly; id 24 is the
        // authenticationv2 one.
        return new OtpVerificationViewModel((OtpServiceRepository) c.otpServiceRepositoryProvider.get());
      case 12:
        return PaymentsViewModel_Factory.newInstance((PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 13:
        return ReferralViewModel_Factory.newInstance((AccountsRepository) c.accountsRepositoryProvider.get());
      case 14:
        return SearchViewModel_Factory.newInstance((AccountsRepository) c.accountsRepositoryProvider.get());
      case 15:
        // Session comes first and accounts last, with the push token manager between them; id 25
        // keeps this order but uses the Firebase token API instead.
        return new SessionViewModel((SessionRepository) c.sessionRepositoryProvider.get(), (PushTokenManager) c.pushTokenManagerProvider.get(), (AccountsRepository) c.accountsRepositoryProvider.get());
      case 16:
        return SettingsViewModel_Factory.newInstance((AccountsRepository) c.accountsRepositoryProvider.get());
      case 17:
        // Takes accounts, then validation.
        return SharedChangeCredentialsViewModel_Factory.newInstance((AccountsRepository) c.accountsRepositoryProvider.get(), (ValidationRepository) c.validationRepositoryProvider.get());
      case 18:
        return UserProfileViewModel_Factory.newInstance((AccountsRepository) c.accountsRepositoryProvider.get(), (FriendshipRepository) c.friendshipRepositoryProvider.get());
      case 19:
        // The wallet takes payments, then brand coupons.
        return WalletViewModel_Factory.newInstance((PaymentsRepository) c.paymentsRepositoryProvider.get(), (BrandCouponRepository) c.brandCouponRepositoryProvider.get());
      case 20:
        // Takes campaigns, feed and UI service, the same first three repositories as id 4 but
        // without payments.
        return SharedCampaignViewModel_Factory.newInstance((CampaignRepository) c.campaignRepositoryProvider.get(), (FeedRepository) c.feedRepositoryProvider.get(), (UIServiceRepository) c.uiServiceRepositoryProvider.get());
      case 21:
        // Written fully qualified because the payments.v3 factories share simple names with the
        // imported ones used by ids 3 and 12.
        return in.co.caltazo.caltazo.payments.v3.CartViewModel_Factory.newInstance((PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 22:
        return in.co.caltazo.caltazo.payments.v3.PaymentsViewModel_Factory.newInstance((PaymentsRepository) c.paymentsRepositoryProvider.get());
      case 23:
        // The order here is validation, accounts, session, then the token API, which differs from
        // id 0.
        return in.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel_Factory.newInstance((ValidationRepository) c.validationRepositoryProvider.get(), (AccountsRepository) c.accountsRepositoryProvider.get(), (SessionRepository) c.sessionRepositoryProvider.get(), firebaseTokenManagerApi(c));
      case 24:
        return in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationViewModel_Factory.newInstance((OtpServiceRepository) c.otpServiceRepositoryProvider.get());
      case 25:
        // Takes session, the token API, then accounts.
        return in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel_Factory.newInstance((SessionRepository) c.sessionRepositoryProvider.get(), firebaseTokenManagerApi(c), (AccountsRepository) c.accountsRepositoryProvider.get());
      case 26:
        return in.co.caltazo.caltazo.post_collection.PostCollectionViewModel_Factory.newInstance((in.co.caltazo.caltazo.core.data.repositories.PostCollectionRepository) c.postCollectionRepositoryProvider.get());
      case 27:
        // Ids 27 and 28 are two different view models that both take BookingsRepository.
        return in.co.caltazo.caltazo.ui.userprofile.BookingViewModel_Factory.newInstance((in.co.caltazo.caltazo.core.data.repositories.BookingsRepository) c.bookingsRepositoryProvider.get());
      case 28:
        return in.co.caltazo.caltazo.bookings.BookingsSharedViewModel_Factory.newInstance((in.co.caltazo.caltazo.core.data.repositories.BookingsRepository) c.bookingsRepositoryProvider.get());
      default:
        // An id with no case throws, and the id becomes the error's message.
        throw new AssertionError(id);
    }
  }

  // FirebaseModule's binding, which keeps one instance itself.
  private static in.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI firebaseTokenManagerApi(AppComponent c) {
    // Used by ids 23 and 25. It passes the component's application context and its thread pool,
    // cast to ExecutorService, to the module's provider method.
    return in.co.caltazo.caltazo.core.di.FirebaseModule_ProvideFirebaseTokenManagerApiFactory.provideFirebaseTokenManagerApi(
        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule),
        (java.util.concurrent.ExecutorService) c.threadPoolProvider.get());
  }
}
