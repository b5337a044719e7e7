// Stand-in for Toro 3.7's im.ene.toro.exoplayer.Config (library not served here): how an ExoCreator loads media.
package im.ene.toro.exoplayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Only the data source factory and the media source builder are kept here, while Toro's Config
 * also holds cache, load control and DRM settings.
 */
public final class Config {

  final DataSource.Factory dataSourceFactory;
  final MediaSourceBuilder mediaSourceBuilder;

  private Config(DataSource.Factory dataSourceFactory, MediaSourceBuilder mediaSourceBuilder) {
    this.dataSourceFactory = dataSourceFactory;
    this.mediaSourceBuilder = mediaSourceBuilder;
  }

  public static final class Builder {

    private final Context context;
    private DataSource.Factory dataSourceFactory;
    private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;

    public Builder(@NonNull Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder setDataSourceFactory(@NonNull DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
      return this;
    }

    public Builder setMediaSourceBuilder(@NonNull MediaSourceBuilder mediaSourceBuilder) {
      this.mediaSourceBuilder = mediaSourceBuilder;
      return this;
    }

    public Config build() {
      return new Config(dataSourceFactory != null ? dataSourceFactory : new DefaultDataSourceFactory(context),
          mediaSourceBuilder);
    }
  }
}
