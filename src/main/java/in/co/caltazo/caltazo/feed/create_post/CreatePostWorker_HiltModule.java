/*
 * Registers CreatePostWorker's assisted factory in a map of worker factories within the singleton
 * component. The map key is the worker's fully qualified class name as a string, so it must match
 * that class name exactly for lookups by class name to find this factory.
 */
package in.co.caltazo.caltazo.feed.create_post;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = CreatePostWorker.class
)
public interface CreatePostWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("in.co.caltazo.caltazo.feed.create_post.CreatePostWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CreatePostWorker_AssistedFactory factory);
}
