/*
 * Declares the Dagger components behind the app's Hilt graph, one abstract class per Android
 * lifetime, each marked with its scope and some listing the modules whose bindings live there. The
 * builder entry points each class implements fix how they nest: SingletonC builds ServiceC and
 * ActivityRetainedC, ActivityRetainedC builds ActivityC, ActivityC builds FragmentC, ViewC and
 * ViewModelC, and FragmentC builds ViewWithFragmentC. Each *_GeneratedInjector a class implements
 * lets that component inject one Android type, so a newly injected activity, fragment or service
 * must be added to the matching class. SingletonC is what Hilt_CaltaZo casts to
 * CaltaZo_GeneratedInjector.
 */
package in.co.caltazo.caltazo.core.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import in.co.caltazo.caltazo.BaseActivity_GeneratedInjector;
import in.co.caltazo.caltazo.authentication.AuthenticationActivity_GeneratedInjector;
import in.co.caltazo.caltazo.authentication.AuthenticationViewModel_HiltModules;
import in.co.caltazo.caltazo.authentication.OtpVerificationViewModel_HiltModules;
import in.co.caltazo.caltazo.authentication.SessionViewModel_HiltModules;
import in.co.caltazo.caltazo.askme.ui.AskMeLandingFragment_GeneratedInjector;
import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity_GeneratedInjector;
import in.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel_HiltModules;
import in.co.caltazo.caltazo.challenges.ChallengeViewModel_HiltModules;
import in.co.caltazo.caltazo.challenges.participation.CampaignParticipationActivity_GeneratedInjector;
import in.co.caltazo.caltazo.challenges.participation.CampaignParticipationViewModel_HiltModules;
import in.co.caltazo.caltazo.core.di.AccountsModule;
import in.co.caltazo.caltazo.core.di.CampaignModule;
import in.co.caltazo.caltazo.core.di.ConcurrencyModule;
import in.co.caltazo.caltazo.core.di.DatabaseModule;
import in.co.caltazo.caltazo.core.di.DeviceModule;
import in.co.caltazo.caltazo.core.di.FeedCommentsModule;
import in.co.caltazo.caltazo.core.di.FeedModule;
import in.co.caltazo.caltazo.core.di.FriendshipModule;
import in.co.caltazo.caltazo.core.di.NetworkModule;
import in.co.caltazo.caltazo.core.di.NotificationModule;
import in.co.caltazo.caltazo.core.di.OtpServiceModule;
import in.co.caltazo.caltazo.core.di.PaymentsModule;
import in.co.caltazo.caltazo.core.di.UiServiceModule;
import in.co.caltazo.caltazo.core.di.ValidationModule;
import in.co.caltazo.caltazo.core.database.notifications.NotificationActivity_GeneratedInjector;
import in.co.caltazo.caltazo.core.media.camera.CameraActivity_GeneratedInjector;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity_GeneratedInjector;
import in.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity_GeneratedInjector;
import in.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel_HiltModules;
import in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment_GeneratedInjector;
import in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment_GeneratedInjector;
import in.co.caltazo.caltazo.feed.FeedViewModel_HiltModules;
import in.co.caltazo.caltazo.feed.LikesBottomSheet_GeneratedInjector;
import in.co.caltazo.caltazo.feed.PostDetailsActivity_GeneratedInjector;
import in.co.caltazo.caltazo.feed.create_post.CreatePostWorkerSync;
import in.co.caltazo.caltazo.feed.create_post.CreatePostWorker_HiltModule;
import in.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment_GeneratedInjector;
import in.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel_HiltModules;
import in.co.caltazo.caltazo.firebase.FCMService_GeneratedInjector;
import in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService_GeneratedInjector;
import in.co.caltazo.caltazo.friendship.FriendsViewModel_HiltModules;
import in.co.caltazo.caltazo.mainscreen.MainViewModel_HiltModules;
import in.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment_GeneratedInjector;
import in.co.caltazo.caltazo.notifications.NotificationViewModel_HiltModules;
import in.co.caltazo.caltazo.payments.CartViewModel_HiltModules;
import in.co.caltazo.caltazo.payments.PaymentsViewModel_HiltModules;
import in.co.caltazo.caltazo.post_collection.ui.CreateAndEditPostCollectionActivity_GeneratedInjector;
import in.co.caltazo.caltazo.referral.ReferralViewModel_HiltModules;
import in.co.caltazo.caltazo.search.SearchViewModel_HiltModules;
import in.co.caltazo.caltazo.search.recentlysearch.SearchHistoryActivity_GeneratedInjector;
import in.co.caltazo.caltazo.settings.SettingsViewModel_HiltModules;
import in.co.caltazo.caltazo.settings.SharedChangeCredentialsViewModel_HiltModules;
import in.co.caltazo.caltazo.shots.CaltaZoShotsActivity_GeneratedInjector;
import in.co.caltazo.caltazo.ui.activities.SplashActivity_GeneratedInjector;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment_GeneratedInjector;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity_GeneratedInjector;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileViewModel_HiltModules;
import in.co.caltazo.caltazo.wallet.WalletViewModel_HiltModules;
import in.co.caltazo.caltazo.wallet.coupons.BrandCouponViewModel_HiltModules;

import java.util.Set;

import javax.inject.Singleton;

/**
 * A collection of components used by generated code and their builders.
 */
public final class CaltaZo_HiltComponents {
  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AccountsModule.class,
          CampaignModule.class,
          ConcurrencyModule.class,
          CreatePostWorker_HiltModule.class,
          DatabaseModule.class,
          DeviceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          FeedModule.class,
          FeedCommentsModule.class,
          FriendshipModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          NotificationModule.class,
          OtpServiceModule.class,
          PaymentsModule.class,
          ValidationModule.class,
          SingletonModule.class,
          SingletonAuxiliaryModule.class,
          UiServiceModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CaltaZo_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      CreatePostWorkerSync.CreatePostWorkerSyncEntryPoint {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      FCMService_GeneratedInjector,
      CreateFeedPostService_GeneratedInjector,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityRetainedModule.class,
          ActivityRetainedAuxiliaryModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          BrandCouponViewModel_HiltModules.KeyModule.class,
          CampaignParticipationViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          ChallengeViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          FeedCommentViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          FriendsViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OtpVerificationViewModel_HiltModules.KeyModule.class,
          PaymentsViewModel_HiltModules.KeyModule.class,
          ReferralViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedChangeCredentialsViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class,
          SharedCampaignViewModel_HiltModules.KeyModule.class,
          in.co.caltazo.caltazo.payments.v3.CartViewModel_HiltModules.KeyModule.class,
          in.co.caltazo.caltazo.payments.v3.PaymentsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ActivityModule.class,
          ActivityAuxiliaryModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      BaseActivity_GeneratedInjector,
      AuthenticationActivity_GeneratedInjector,
      CampaignParticipationActivity_GeneratedInjector,
      CameraActivity_GeneratedInjector,
      FixedFeedDataActivity_GeneratedInjector,
      MoreFeedContentActivity_GeneratedInjector,
      PostDetailsActivity_GeneratedInjector,
      CaltaZoShotsActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      UserProfileActivity_GeneratedInjector,
      CreateAndEditPostCollectionActivity_GeneratedInjector,
      SearchHistoryActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      CourseDetailsActivity_GeneratedInjector,
      in.co.caltazo.caltazo.caltazo_training.ui.CaltaZoTrainingActivity_GeneratedInjector,
      in.co.caltazo.caltazo.chats.ChatActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Returns the class-name keys contributed by the KeyModules installed in ActivityRetainedC,
    // whose bindings this child component can see. DefaultViewModelFactories uses the set to tell
    // Hilt ViewModels from others, so a ViewModel whose KeyModule is missing there is not built
    // through ViewModelC even if its BindsModule is listed. Every ViewModel listed as a KeyModule
    // above also appears as a BindsModule in ViewModelC, and the two lists must be kept in step.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();

    // Supplies the builder for ViewModelC. The Hilt ViewModel factory creates one ViewModelC per
    // ViewModel, so @ViewModelScoped bindings are shared only within a single ViewModel. The
    // BindsModules there map each key from getViewModelKeys to its ViewModel provider, and
    // ViewModelC exposes that map through HiltViewModelFactory.ViewModelFactoriesEntryPoint.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = FragmentModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      BestContentFragment_GeneratedInjector,
      MyArenaFragment_GeneratedInjector,
      LikesBottomSheet_GeneratedInjector,
      EditPostCaptionDialogFragment_GeneratedInjector,
      SearchAndExploreFragment_GeneratedInjector,
      AskMeLandingFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          AuthenticationViewModel_HiltModules.BindsModule.class,
          BrandCouponViewModel_HiltModules.BindsModule.class,
          CampaignParticipationViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          ChallengeViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          FeedCommentViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          FriendsViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OtpVerificationViewModel_HiltModules.BindsModule.class,
          PaymentsViewModel_HiltModules.BindsModule.class,
          ReferralViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedChangeCredentialsViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class,
          SharedCampaignViewModel_HiltModules.BindsModule.class,
          in.co.caltazo.caltazo.payments.v3.CartViewModel_HiltModules.BindsModule.class,
          in.co.caltazo.caltazo.payments.v3.PaymentsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the view that isn't annotated with
   * {@code WithFragmentBindings}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the view that is annotated with
   * {@code WithFragmentBindings}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }
}
