// Stand-in for Toro 3.7's im.ene.toro.exoplayer.ExoCreator (library not served here): hands out ExoPlayer 2.14
// SimpleExoPlayers (keeping a few released ones for reuse) and the media sources of its Config.
package im.ene.toro.exoplayer;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * This is a concrete class here; in Toro, ExoCreator is an interface and DefaultExoCreator
 * implements it.
 */
public final class ExoCreator {

  private static final int MAX_IDLE_PLAYERS = 2;

  private final Context context;
  private final Config config;
  private final Deque<SimpleExoPlayer> idlePlayers = new ArrayDeque<>();

  ExoCreator(Context context, Config config) {
    this.context = context;
    this.config = config;
  }

  SimpleExoPlayer acquirePlayer() {
    SimpleExoPlayer player = idlePlayers.poll();
    return player != null ? player : new SimpleExoPlayer.Builder(context).build();
  }

  MediaSource createMediaSource(Uri uri) {
    return config.mediaSourceBuilder.buildMediaSource(uri, config.dataSourceFactory);
  }

  /** Stops the player and keeps it for the next acquirePlayer, or releases it when enough are kept. */
  void releasePlayer(SimpleExoPlayer player) {
    player.setPlayWhenReady(false);
    player.stop();
    player.clearMediaItems();
    player.setRepeatMode(Player.REPEAT_MODE_OFF);
    if (idlePlayers.size() < MAX_IDLE_PLAYERS) idlePlayers.push(player);
    else player.release();
  }

  /** Releases the players kept for reuse. */
  void cleanUp() {
    SimpleExoPlayer player;
    while ((player = idlePlayers.poll()) != null) player.release();
  }
}
