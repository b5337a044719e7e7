/*
 * Builds CreatePostWorker for WorkManager from the component held by the ServiceProviderFactory.
 * CreatePostWorker_Factory gets that component's feed, session and campaign repository providers,
 * then creates the worker with the context and parameters WorkManager passes in.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import in.co.caltazo.caltazo.core.app.AppComponent;
import in.co.caltazo.caltazo.feed.create_post.CreatePostWorker;
import in.co.caltazo.caltazo.feed.create_post.CreatePostWorker_AssistedFactory;
import in.co.caltazo.caltazo.feed.create_post.CreatePostWorker_Factory;

/**
 * The assisted factory WorkManager uses for CreatePostWorker: the worker gets its repositories from
 * the component that [provider] belongs to.
 */
public final class ProviderBackedFactory implements CreatePostWorker_AssistedFactory {
  public final ServiceProviderFactory provider;

  public ProviderBackedFactory(ServiceProviderFactory provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CreatePostWorker create(Context appContext, WorkerParameters params) {
    // The component is read on every create call rather than kept here.
    AppComponent component = provider.component;
    // A new factory is made for each worker. Providers, not repositories, are handed over, so each
    // repository is fetched when the worker is built.
    return new CreatePostWorker_Factory(component.feedRepositoryProvider, component.sessionRepositoryProvider, component.campaignRepositoryProvider).get(appContext, params);
  }
}
