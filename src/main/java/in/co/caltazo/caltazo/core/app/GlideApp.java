/*
 * Static access to Glide's shared instance: get returns the process-wide Glide, and with returns
 * the request manager for a context, typed as GlideRequests.
 */
package in.co.caltazo.caltazo.core.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's Glide entry point: {@link #with(Context)} hands out {@link GlideRequests}, made by the
 * request manager factory that the generated app module installs.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast holds only while the installed factory builds GlideRequests; any other request
    // manager type makes it throw ClassCastException.
    return (GlideRequests) Glide.with(context);
  }
}
