/*
 * Produces PostCollectionViewModel objects for injection: a PostCollectionRepository provider is
 * held from construction, and each get() obtains a repository from it and feeds it to newInstance,
 * which runs the view model constructor.
 */
package in.co.caltazo.caltazo.post_collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import in.co.caltazo.caltazo.core.data.repositories.PostCollectionRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostCollectionViewModel_Factory implements Factory<PostCollectionViewModel> {
  /**
   * Asked for a repository on every get(); whether two view models see the same repository is
   * decided by this provider's binding.
   */
  public final Provider<PostCollectionRepository> repositoryProvider;

  public PostCollectionViewModel_Factory(Provider<PostCollectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostCollectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PostCollectionViewModel_Factory create(
      Provider<PostCollectionRepository> repositoryProvider) {
    return new PostCollectionViewModel_Factory(repositoryProvider);
  }

  public static PostCollectionViewModel newInstance(PostCollectionRepository repository) {
    return new PostCollectionViewModel(repository);
  }
}
