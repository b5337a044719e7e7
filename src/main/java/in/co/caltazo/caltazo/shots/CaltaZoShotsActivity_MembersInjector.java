/*
 * Fills the injected fields of a CaltaZoShotsActivity from two providers, one for FeedRepository
 * and one for FriendshipRepository. create builds the injector around the providers. injectMembers
 * resolves each provider and writes the result into its field through the static helpers. Those
 * helpers can also be called directly with ready-made repositories.
 */
package in.co.caltazo.caltazo.shots;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;
import in.co.caltazo.caltazo.core.data.repositories.FriendshipRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaltaZoShotsActivity_MembersInjector implements MembersInjector<CaltaZoShotsActivity> {
  public final Provider<FeedRepository> feedRepositoryProvider;

  public final Provider<FriendshipRepository> friendshipRepositoryProvider;

  public CaltaZoShotsActivity_MembersInjector(Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.friendshipRepositoryProvider = friendshipRepositoryProvider;
  }

  public static MembersInjector<CaltaZoShotsActivity> create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<FriendshipRepository> friendshipRepositoryProvider) {
    return new CaltaZoShotsActivity_MembersInjector(feedRepositoryProvider, friendshipRepositoryProvider);
  }

  @Override
  public void injectMembers(CaltaZoShotsActivity instance) {
    // The feed repository is assigned first and the friendship repository second. Each value is
    // taken from its provider at the moment of injection.
    injectFeedRepositoryInstance(instance, feedRepositoryProvider.get());
    injectFriendRepo(instance, friendshipRepositoryProvider.get());
  }

  // The annotation names the exact field written below. Renaming or making that field private
  // would break this direct assignment.
  @InjectedFieldSignature("in.co.caltazo.caltazo.shots.CaltaZoShotsActivity.feedRepositoryInstance")
  public static void injectFeedRepositoryInstance(CaltaZoShotsActivity instance,
      FeedRepository feedRepositoryInstance) {
    // This plain field write needs the field to be visible to this class, which lives in the same
    // package.
    instance.feedRepositoryInstance = feedRepositoryInstance;
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.shots.CaltaZoShotsActivity.friendRepo")
  public static void injectFriendRepo(CaltaZoShotsActivity instance,
      FriendshipRepository friendRepo) {
    // Overwrites any earlier value. Calling injectMembers twice on one activity replaces both
    // fields with fresh provider results.
    instance.friendRepo = friendRepo;
  }
}
