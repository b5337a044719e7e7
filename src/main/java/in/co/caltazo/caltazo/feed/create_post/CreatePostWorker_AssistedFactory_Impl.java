/*
 * Builds CreatePostWorker instances for a given context and worker parameters by forwarding each
 * call to a CreatePostWorker_Factory, which creates the worker and fills its repository fields.
 * The static create wraps one instance in a provider that returns that same instance each time.
 */
package in.co.caltazo.caltazo.feed.create_post;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreatePostWorker_AssistedFactory_Impl implements CreatePostWorker_AssistedFactory {
  public final CreatePostWorker_Factory delegateFactory;

  public CreatePostWorker_AssistedFactory_Impl(CreatePostWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreatePostWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.get(appContext, params);
  }

  public static Provider<CreatePostWorker_AssistedFactory> create(
      CreatePostWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CreatePostWorker_AssistedFactory_Impl(delegateFactory));
  }
}
