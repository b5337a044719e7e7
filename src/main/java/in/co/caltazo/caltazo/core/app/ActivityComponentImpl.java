/*
 * Activity-level injection component: each injectX method writes a given activity's fields from
 * providers or modules held by the application component. The other methods hand out builders for
 * the child scopes below an activity. View-model and fragment builders receive the application and
 * retained components this object was built with, and fragment builders also receive this object,
 * so children resolve shared objects through the same parents. The view-model key set from
 * getViewModelKeys is paired with a new ViewModelBuilder whenever the internal factory factory is
 * requested.
 */
package in.co.caltazo.caltazo.core.app;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import in.co.caltazo.caltazo.BaseActivity;
import in.co.caltazo.caltazo.authentication.AuthenticationActivity;
import in.co.caltazo.caltazo.authentication.AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.authentication.OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.authentication.SessionViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity;
import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity_MembersInjector;
import in.co.caltazo.caltazo.challenges.ChallengeViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.challenges.participation.CampaignParticipationActivity;
import in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;
import in.co.caltazo.caltazo.core.database.notifications.NotificationActivity;
import in.co.caltazo.caltazo.core.di.UiServiceModule_UiApiFactory;
import in.co.caltazo.caltazo.core.media.camera.CameraActivity;
import in.co.caltazo.caltazo.core.media.camera.CameraActivity_MembersInjector;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity_MembersInjector;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity_MembersInjector;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.feed.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.feed.PostDetailsActivity;
import in.co.caltazo.caltazo.feed.PostDetailsActivity_MembersInjector;
import in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.friendship.FriendsViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.mainscreen.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.notifications.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.payments.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.payments.PaymentsViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.post_collection.ui.CreateAndEditPostCollectionActivity;
import in.co.caltazo.caltazo.referral.ReferralViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.search.recentlysearch.SearchHistoryActivity;
import in.co.caltazo.caltazo.search.recentlysearch.SearchHistoryActivity_MembersInjector;
import in.co.caltazo.caltazo.settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.shots.CaltaZoShotsActivity;
import in.co.caltazo.caltazo.shots.CaltaZoShotsActivity_MembersInjector;
import in.co.caltazo.caltazo.ui.activities.SplashActivity;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.wallet.WalletViewModel_HiltModules_KeyModule_ProvideFactory;
import in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ActivityComponentImpl extends CaltaZo_HiltComponents.ActivityC {

  /**
   * Source of every provider and module read below; each field write in this class goes through
   * it.
   */
  public final AppComponent applicationComponent;

  /**
   * Passed unchanged to each view-model and fragment builder, so their components share this
   * activity's retained scope.
   */
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Self reference handed to FragmentBuilder, so fragment components can delegate view-model
   * factory requests back to this activity component.
   */
  public final ActivityComponentImpl activityComponent = this;

  public ActivityComponentImpl(AppComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  /**
   * Nothing is written into a SplashActivity; the other empty inject methods in this class
   * likewise return without touching their argument.
   */
  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {}

  @Override
  public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {}

  /**
   * Reads the feed repository provider first and the friendship repository provider second. Each
   * get() runs once per injection, so those providers decide whether two activities share an
   * instance.
   */
  @Override
  public void injectCaltaZoShotsActivity(CaltaZoShotsActivity caltaZoShotsActivity) {
    CaltaZoShotsActivity_MembersInjector.injectFeedRepositoryInstance(caltaZoShotsActivity, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    CaltaZoShotsActivity_MembersInjector.injectFriendRepo(caltaZoShotsActivity, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  /**
   * The executor comes from threadPoolProvider, which is also read for SearchHistoryActivity and
   * ChatActivity below.
   */
  @Override
  public void injectCameraActivity(CameraActivity cameraActivity) {
    CameraActivity_MembersInjector.injectThreadPool(cameraActivity, (ExecutorService) applicationComponent.threadPoolProvider.get());
  }

  /**
   * Same two repositories as the shots activity, written through a members injector whose feed
   * setter has a different name. The casts convert what get() returns to the types the setters
   * expect.
   */
  @Override
  public void injectPostDetailsActivity(PostDetailsActivity postDetailsActivity) {
    PostDetailsActivity_MembersInjector.inject_feedRepository(postDetailsActivity, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    PostDetailsActivity_MembersInjector.injectFriendRepo(postDetailsActivity, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  @Override
  public void injectCampaignParticipationActivity(
      CampaignParticipationActivity campaignParticipationActivity) {}

  /**
   * Uses the same feed-then-friendship order as the other feed screens; if the first get() throws,
   * neither field is written.
   */
  @Override
  public void injectMoreFeedContentActivity(MoreFeedContentActivity moreFeedContentActivity) {
    MoreFeedContentActivity_MembersInjector.injectFeedRepoInstance(moreFeedContentActivity, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    MoreFeedContentActivity_MembersInjector.injectFriendRepo(moreFeedContentActivity, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  /**
   * BaseActivity gets no fields from this component.
   */
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {}

  @Override
  public void injectFixedFeedDataActivity(FixedFeedDataActivity fixedFeedDataActivity) {
    FixedFeedDataActivity_MembersInjector.injectFeedRepo(fixedFeedDataActivity, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    FixedFeedDataActivity_MembersInjector.injectFriendRepo(fixedFeedDataActivity, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  @Override
  public void injectUserProfileActivity(UserProfileActivity userProfileActivity) {}

  @Override
  public void injectCreateAndEditPostCollectionActivity(
      CreateAndEditPostCollectionActivity createAndEditPostCollectionActivity) {}

  /**
   * Only the executor is written; this activity receives no repository from this component.
   */
  @Override
  public void injectSearchHistoryActivity(SearchHistoryActivity searchHistoryActivity) {
    SearchHistoryActivity_MembersInjector.injectExecutorService(searchHistoryActivity, (ExecutorService) applicationComponent.threadPoolProvider.get());
  }

  @Override
  public void injectNotificationActivity(NotificationActivity notificationActivity) {}

  /**
   * Calls the UiApi factory method directly with the application context instead of reading a
   * provider, so the module's method runs on every injection of this activity.
   */
  @Override public void injectCaltaZoTrainingActivity(in.co.caltazo.caltazo.caltazo_training.ui.CaltaZoTrainingActivity activity) { in.co.caltazo.caltazo.caltazo_training.ui.CaltaZoTrainingActivity_MembersInjector.injectUiApi(activity, UiServiceModule_UiApiFactory.uiApi(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule))); }

  @Override
  public void injectChatActivity(in.co.caltazo.caltazo.chats.ChatActivity chatActivity) {
    in.co.caltazo.caltazo.chats.ChatActivity_MembersInjector.injectThreadPool(chatActivity, (ExecutorService) applicationComponent.threadPoolProvider.get());
  }

  /**
   * Builds its UiApi the same way as the training activity: the context is taken from the
   * application's context module, then passed to the factory method.
   */
  @Override
  public void injectCourseDetailsActivity(CourseDetailsActivity courseDetailsActivity) {
    CourseDetailsActivity_MembersInjector.injectUiApi(courseDetailsActivity, UiServiceModule_UiApiFactory.uiApi(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule)));
  }

  /**
   * Each call returns a new builder, and callers must still set a SavedStateHandle and a
   * ViewModelLifecycle on it before build().
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelBuilder(applicationComponent, activityRetainedComponent);
  }

  /**
   * Rebuilds the key set and creates a separate ViewModelBuilder on each call, so no builder state
   * is shared between two factory factories. Fragments reach this same method through
   * FragmentComponentImpl.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(applicationComponent, activityRetainedComponent));
  }

  /**
   * Passes this activity component along so the fragment component can reuse its view-model
   * factory.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentBuilder(applicationComponent, activityRetainedComponent, activityComponent);
  }

  /**
   * The view builder takes no parent components, so view components built from it have nothing to
   * inject from.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewBuilder();
  }

  /**
   * Collects one key from each of the 29 view-model key providers. ImmutableSet.of keeps the first
   * occurrence of equal strings, so two providers returning the same key would give 28 entries. It
   * throws NullPointerException if any provider returns null.
   */
  @Override
  public Set<String> getViewModelKeys() {
    return ImmutableSet.<String>of(AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BrandCouponViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CampaignParticipationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChallengeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedCommentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FriendsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReferralViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SessionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharedChangeCredentialsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WalletViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.payments.v3.CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.payments.v3.PaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.authenticationv2.ui.SharedAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.post_collection.PostCollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.ui.userprofile.BookingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), in.co.caltazo.caltazo.bookings.BookingsSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide());
  }
}
