/*
 * Builds FeedCommentViewModel objects for Dagger. get() asks the stored provider for a
 * FeedCommentsRepository on every call and passes it to newInstance, so each call returns a new
 * view model. create() wraps a provider in a factory, and newInstance builds the view model from a
 * repository already in hand.
 */
package in.co.caltazo.caltazo.feed.feedcomment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedCommentViewModel_Factory implements Factory<FeedCommentViewModel> {
  public final Provider<FeedCommentsRepository> feedCommentsRepositoryProvider;

  public FeedCommentViewModel_Factory(
      Provider<FeedCommentsRepository> feedCommentsRepositoryProvider) {
    this.feedCommentsRepositoryProvider = feedCommentsRepositoryProvider;
  }

  @Override
  public FeedCommentViewModel get() {
    // The repository is resolved on each call, so the provider's own scope decides whether view
    // models share one repository.
    return newInstance(feedCommentsRepositoryProvider.get());
  }

  public static FeedCommentViewModel_Factory create(
      Provider<FeedCommentsRepository> feedCommentsRepositoryProvider) {
    return new FeedCommentViewModel_Factory(feedCommentsRepositoryProvider);
  }

  public static FeedCommentViewModel newInstance(FeedCommentsRepository feedCommentsRepository) {
    return new FeedCommentViewModel(feedCommentsRepository);
  }
}
