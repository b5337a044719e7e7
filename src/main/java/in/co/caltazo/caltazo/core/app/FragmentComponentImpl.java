/*
 * Fragment-level injection component: each injectX method writes a fragment's fields from
 * providers or modules held by the application component, while view-model lookups go to the
 * owning activity component. Repositories and the executor come from the same application
 * providers the activity component reads. UiApi is built by calling the module's factory method
 * with the application context.
 */
package in.co.caltazo.caltazo.core.app;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import in.co.caltazo.caltazo.askme.ui.AskMeLandingFragment;
import in.co.caltazo.caltazo.askme.ui.AskMeLandingFragment_MembersInjector;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;
import in.co.caltazo.caltazo.core.di.UiServiceModule_UiApiFactory;
import in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment;
import in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.BestContentFragment_MembersInjector;
import in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment;
import in.co.caltazo.caltazo.discoveryandexplore.explore.fragment.MyArenaFragment_MembersInjector;
import in.co.caltazo.caltazo.feed.LikesBottomSheet;
import in.co.caltazo.caltazo.feed.LikesBottomSheet_MembersInjector;
import in.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment;
import in.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment_MembersInjector;
import in.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment;
import in.co.caltazo.caltazo.mainscreen.SearchAndExploreFragment_MembersInjector;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment_MembersInjector;

import java.util.concurrent.ExecutorService;

public final class FragmentComponentImpl extends CaltaZo_HiltComponents.FragmentC {

  /**
   * Every fragment field written below is read through this reference.
   */
  public final AppComponent applicationComponent;

  /**
   * Used to delegate view-model factory requests back to the activity that owns the fragment.
   */
  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(AppComponent applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }

  /**
   * Feed repository first, friendship repository second; BestContentFragment and
   * SearchAndExploreFragment follow the same order through their own members injectors.
   */
  @Override
  public void injectMyArenaFragment(MyArenaFragment myArenaFragment) {
    MyArenaFragment_MembersInjector.inject_feedRepository(myArenaFragment, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    MyArenaFragment_MembersInjector.injectFriendRepo(myArenaFragment, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  @Override
  public void injectBestContentFragment(BestContentFragment bestContentFragment) {
    BestContentFragment_MembersInjector.inject_feedRepository(bestContentFragment, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    BestContentFragment_MembersInjector.injectFriendRepo(bestContentFragment, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  @Override
  public void injectSearchAndExploreFragment(SearchAndExploreFragment searchAndExploreFragment) {
    SearchAndExploreFragment_MembersInjector.injectFeedRepository(searchAndExploreFragment, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
    SearchAndExploreFragment_MembersInjector.injectFriendRepo(searchAndExploreFragment, (FriendshipRepository) applicationComponent.friendshipRepositoryProvider.get());
  }

  /**
   * Only the feed repository is written for the likes sheet, as for the caption dialog below.
   */
  @Override
  public void injectLikesBottomSheet(LikesBottomSheet likesBottomSheet) {
    LikesBottomSheet_MembersInjector.injectFeedRepository(likesBottomSheet, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
  }

  @Override
  public void injectEditPostCaptionDialogFragment(
      EditPostCaptionDialogFragment editPostCaptionDialogFragment) {
    EditPostCaptionDialogFragment_MembersInjector.injectFeedRepository(editPostCaptionDialogFragment, (FeedRepository) applicationComponent.feedRepositoryProvider.get());
  }

  /**
   * The context is read from the application's context module, so the UiApi is built from the
   * application context, not the fragment's or the activity's. The factory method runs on each
   * injection.
   */
  @Override
  public void injectAskMeLandingFragment(AskMeLandingFragment askMeLandingFragment) {
    AskMeLandingFragment_MembersInjector.injectUiApi(askMeLandingFragment, UiServiceModule_UiApiFactory.uiApi(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule)));
  }

  /**
   * The executor comes from the same threadPoolProvider the activity component uses for its
   * executor fields.
   */
  @Override
  public void injectNotificationFragment(NotificationFragment notificationFragment) {
    NotificationFragment_MembersInjector.injectExecutorService(notificationFragment, (ExecutorService) applicationComponent.threadPoolProvider.get());
  }

  /**
   * Fragments build no key set of their own. Each call rebuilds the activity's keys and a new
   * ViewModelBuilder over the activity's parents, so a fragment sees the same view-model keys as
   * its activity.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }

  /**
   * Returns a new view-with-fragment builder on each call; no parent components are passed to it
   * from here.
   */
  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ViewWithFragmentComponentBuilderImpl();
  }
}
