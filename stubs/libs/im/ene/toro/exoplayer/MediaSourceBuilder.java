// Stand-in for Toro 3.7's im.ene.toro.exoplayer.MediaSourceBuilder (library not served here): builds ExoPlayer
// 2.14 media sources for a video Uri.
package im.ene.toro.exoplayer;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public interface MediaSourceBuilder {

  @NonNull MediaSource buildMediaSource(@NonNull Uri uri, @NonNull DataSource.Factory dataSourceFactory);

  /** Plays the file once. */
  MediaSourceBuilder DEFAULT = (uri, dataSourceFactory) ->
      new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));

  /** Plays the file over and over. */
  MediaSourceBuilder LOOPING = (uri, dataSourceFactory) ->
      new LoopingMediaSource(DEFAULT.buildMediaSource(uri, dataSourceFactory));
}
