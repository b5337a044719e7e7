/*
 * Maps view model class names to providers for the ViewModelC component. The constructor creates
 * one SwitchingProvider per view model, each from the same app component and its own index, and
 * stores it in a final field. getHiltViewModelMap then pairs each field with the fully qualified
 * class name used as its key. The fields are the only state and are set once at construction. A
 * new view model therefore needs three things added together: a field, a constructor line with a
 * fresh index and a map entry.
 */
package in.co.caltazo.caltazo.core.app;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import unnamed.SwitchingProvider;

/**
 * Its one override is getHiltViewModelMap, which is fed by the provider fields below.
 */
public final class ViewModelFactoryComponent extends CaltaZo_HiltComponents.ViewModelC {
  /**
   * Each field holds one provider. The declaration order here does not match the index order:
   * challenge comes before cart, otpVerification before notification, and session after settings
   * and sharedChangeCredentials. So the constructor, not this list, decides which index a field
   * gets.
   */
  public final SwitchingProvider authenticationViewModelProvider;

  public final SwitchingProvider brandCouponViewModelProvider;

  public final SwitchingProvider campaignParticipationViewModelProvider;

  public final SwitchingProvider challengeViewModelProvider;

  public final SwitchingProvider cartViewModelProvider;

  public final SwitchingProvider exploreViewModelProvider;

  public final SwitchingProvider feedCommentViewModelProvider;

  public final SwitchingProvider feedViewModelProvider;

  public final SwitchingProvider friendsViewModelProvider;

  public final SwitchingProvider mainViewModelProvider;

  public final SwitchingProvider otpVerificationViewModelProvider;

  public final SwitchingProvider notificationViewModelProvider;

  public final SwitchingProvider paymentsViewModelProvider;

  public final SwitchingProvider referralViewModelProvider;

  public final SwitchingProvider searchViewModelProvider;

  public final SwitchingProvider settingsViewModelProvider;

  public final SwitchingProvider sharedChangeCredentialsViewModelProvider;

  public final SwitchingProvider sessionViewModelProvider;

  public final SwitchingProvider userProfileViewModelProvider;

  public final SwitchingProvider walletViewModelProvider;

  public final SwitchingProvider sharedCampaignViewModelProvider;

  /**
   * The V3 and V2 fields sit beside fields with the same short name. Their map keys differ only by
   * package, for example payments.CartViewModel against payments.v3.CartViewModel.
   */
  public final SwitchingProvider cartV3ViewModelProvider;

  public final SwitchingProvider paymentsV3ViewModelProvider;

  public final SwitchingProvider sharedAuthenticationViewModelProvider;

  public final SwitchingProvider otpVerificationV2ViewModelProvider;

  public final SwitchingProvider sessionV2ViewModelProvider;

  public final SwitchingProvider postCollectionViewModelProvider;

  public final SwitchingProvider bookingViewModelProvider;

  public final SwitchingProvider bookingsSharedViewModelProvider;

  /**
   * All 29 providers are built eagerly here from the same appComponent. The fields are final, so
   * the map always hands out these same instances.
   */
  public ViewModelFactoryComponent(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    // Indices run 0 to 28 with no gaps or repeats. Up to 19 they follow the alphabetical order of
    // the view model class names and the key order in getHiltViewModelMap; 20 to 22 are the
    // campaigns_v2 and payments.v3 view models, 23 to 25 the authenticationv2 ones, 26 to 28 the post collection and bookings ones. The index is the only argument that differs
    // between providers, so a new entry needs its own unused index.
    this.authenticationViewModelProvider = new SwitchingProvider(appComponent, 0);
    this.brandCouponViewModelProvider = new SwitchingProvider(appComponent, 1);
    this.campaignParticipationViewModelProvider = new SwitchingProvider(appComponent, 2);
    this.cartViewModelProvider = new SwitchingProvider(appComponent, 3);
    this.challengeViewModelProvider = new SwitchingProvider(appComponent, 4);
    this.exploreViewModelProvider = new SwitchingProvider(appComponent, 5);
    this.feedCommentViewModelProvider = new SwitchingProvider(appComponent, 6);
    this.feedViewModelProvider = new SwitchingProvider(appComponent, 7);
    this.friendsViewModelProvider = new SwitchingProvider(appComponent, 8);
    this.mainViewModelProvider = new SwitchingProvider(appComponent, 9);
    this.notificationViewModelProvider = new SwitchingProvider(appComponent, 10);
    this.otpVerificationViewModelProvider = new SwitchingProvider(appComponent, 11);
    this.paymentsViewModelProvider = new SwitchingProvider(appComponent, 12);
    this.referralViewModelProvider = new SwitchingProvider(appComponent, 13);
    this.searchViewModelProvider = new SwitchingProvider(appComponent, 14);
    this.sessionViewModelProvider = new SwitchingProvider(appComponent, 15);
    this.settingsViewModelProvider = new SwitchingProvider(appComponent, 16);
    this.sharedChangeCredentialsViewModelProvider = new SwitchingProvider(appComponent, 17);
    this.userProfileViewModelProvider = new SwitchingProvider(appComponent, 18);
    this.walletViewModelProvider = new SwitchingProvider(appComponent, 19);
    this.sharedCampaignViewModelProvider = new SwitchingProvider(appComponent, 20);
    this.cartV3ViewModelProvider = new SwitchingProvider(appComponent, 21);
    this.paymentsV3ViewModelProvider = new SwitchingProvider(appComponent, 22);
    // Entries 24 and 25 share simple names with 11 and 15 (OtpVerificationViewModel and
    // SessionViewModel); only the package part of their map keys tells them apart.
    this.sharedAuthenticationViewModelProvider = new SwitchingProvider(appComponent, 23);
    this.otpVerificationV2ViewModelProvider = new SwitchingProvider(appComponent, 24);
    this.sessionV2ViewModelProvider = new SwitchingProvider(appComponent, 25);
    // Index 28 closes the range, so 0 to 28 inclusive gives the 29 entries that the map's expected
    // size counts.
    this.postCollectionViewModelProvider = new SwitchingProvider(appComponent, 26);
    this.bookingViewModelProvider = new SwitchingProvider(appComponent, 27);
    this.bookingsSharedViewModelProvider = new SwitchingProvider(appComponent, 28);
  }

  /**
   * Builds a new immutable map on every call. Repeated calls give equal maps holding the same
   * provider instances.
   */
  @Override
  public final Map getHiltViewModelMap() {
    // Keys are fully qualified class names, so same-named classes such as the two CartViewModel
    // entries stay distinct. A repeated key would make Guava's build() throw
    // IllegalArgumentException. The size of 29 only presizes the builder. Example: the key
    // in.co.caltazo.caltazo.payments.v3.CartViewModel returns cartV3ViewModelProvider, which was
    // built with index 21.
    return ImmutableMap.builderWithExpectedSize(29).put("in.co.caltazo.caltazo.authentication.AuthenticationViewModel", authenticationViewModelProvider).put("in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel", brandCouponViewModelProvider).put("in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel", campaignParticipationViewModelProvider).put("in.co.caltazo.caltazo.payments.CartViewModel", cartViewModelProvider).put("in.co.caltazo.caltazo.challenges.ChallengeViewModel", challengeViewModelProvider).put("in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel", exploreViewModelProvider).put("in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel", feedCommentViewModelProvider).put("in.co.caltazo.caltazo.feed.FeedViewModel", feedViewModelProvider).put("in.co.caltazo.caltazo.friendship.FriendsViewModel", friendsViewModelProvider).put("in.co.caltazo.caltazo.mainscreen.MainViewModel", mainViewModelProvider).put("in.co.caltazo.caltazo.notifications.NotificationViewModel", notificationViewModelProvider).put("in.co.caltazo.caltazo.authentication.OtpVerificationViewModel", otpVerificationViewModelProvider).put("in.co.caltazo.caltazo.payments.PaymentsViewModel", paymentsViewModelProvider).put("in.co.caltazo.caltazo.referral.ReferralViewModel", referralViewModelProvider).put("in.co.caltazo.caltazo.search.SearchViewModel", searchViewModelProvider).put("in.co.caltazo.caltazo.authentication.SessionViewModel", sessionViewModelProvider).put("in.co.caltazo.caltazo.settings.SettingsViewModel", settingsViewModelProvider).put("in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel", sharedChangeCredentialsViewModelProvider).put("in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel", userProfileViewModelProvider).put("in.co.caltazo.caltazo.wallet.WalletViewModel", walletViewModelProvider).put("in.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel", sharedCampaignViewModelProvider).put("in.co.caltazo.caltazo.payments.v3.CartViewModel", cartV3ViewModelProvider).put("in.co.caltazo.caltazo.payments.v3.PaymentsViewModel", paymentsV3ViewModelProvider).put("in.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel", sharedAuthenticationViewModelProvider).put("in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationViewModel", otpVerificationV2ViewModelProvider).put("in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel", sessionV2ViewModelProvider).put("in.co.caltazo.caltazo.post_collection.PostCollectionViewModel", postCollectionViewModelProvider).put("in.co.caltazo.caltazo.ui.userprofile.BookingViewModel", bookingViewModelProvider).put("in.co.caltazo.caltazo.bookings.BookingsSharedViewModel", bookingsSharedViewModelProvider).build();
  }
}
