/*
 * Sets the feed repository field of an EditPostCaptionDialogFragment. The provider is stored at
 * construction. Each injectMembers call pulls a value from it and hands it to the static setter,
 * which assigns the field directly, so that field has to remain visible to this package.
 */
package in.co.caltazo.caltazo.feed.create_post;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import in.co.caltazo.caltazo.core.data.repositories.FeedRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditPostCaptionDialogFragment_MembersInjector implements MembersInjector<EditPostCaptionDialogFragment> {
  public final Provider<FeedRepository> feedRepositoryProvider;

  public EditPostCaptionDialogFragment_MembersInjector(
      Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<EditPostCaptionDialogFragment> create(
      Provider<FeedRepository> feedRepositoryProvider) {
    return new EditPostCaptionDialogFragment_MembersInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(EditPostCaptionDialogFragment instance) {
    // get() is called again on each injection; whether that yields a shared repository depends on
    // the provider's binding.
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("in.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment.feedRepository")
  public static void injectFeedRepository(EditPostCaptionDialogFragment instance,
      FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
