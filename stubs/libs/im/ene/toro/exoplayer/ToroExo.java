// Stand-in for Toro 3.7's im.ene.toro.exoplayer.ToroExo (library not served here): one ExoCreator per Config.
package im.ene.toro.exoplayer;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class ToroExo {

  private static ToroExo instance;

  private final Context context;
  private final Map<Config, ExoCreator> creators = new HashMap<>();

  private ToroExo(Context context) {
    this.context = context;
  }

  public static synchronized ToroExo with(@NonNull Context context) {
    Context app = context.getApplicationContext();
    // A different application context replaces the shared instance in this stub, while Toro
    // creates one instance and keeps it.
    if (instance == null || instance.context != app) instance = new ToroExo(app);
    return instance;
  }

  public synchronized ExoCreator getCreator(@NonNull Config config) {
    ExoCreator creator = creators.get(config);
    if (creator == null) {
      creator = new ExoCreator(context, config);
      creators.put(config, creator);
    }
    return creator;
  }

  /** Releases every player that the creators keep for reuse. */
  public synchronized void cleanUp() {
    for (ExoCreator creator : creators.values()) creator.cleanUp();
  }
}
