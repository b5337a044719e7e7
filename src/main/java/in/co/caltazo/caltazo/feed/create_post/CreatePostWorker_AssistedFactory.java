package in.co.caltazo.caltazo.feed.create_post;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * A {@link WorkerAssistedFactory} for {@link CreatePostWorker}. This implementation
 * takes the {@link android.content.Context} and {@link androidx.work.WorkerParameters} as its two inputs.
 */
@AssistedFactory
public interface CreatePostWorker_AssistedFactory extends WorkerAssistedFactory<CreatePostWorker> {
}
