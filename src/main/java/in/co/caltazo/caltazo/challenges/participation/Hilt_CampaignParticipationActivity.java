/*
 * Adds field injection to the participation activity. The constructor registers a listener that
 * calls inject() once a context is available. inject() then casts the activity to its component
 * holder and asks that component, as a CampaignParticipationActivity_GeneratedInjector, to
 * populate the activity.
 */
package in.co.caltazo.caltazo.challenges.participation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

public abstract class Hilt_CampaignParticipationActivity extends SessionActivity {
  public boolean injected = false;

  public Hilt_CampaignParticipationActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
        // The flag is set before injecting, so inject() does its work only once; later calls, from
        // the context listener or elsewhere, do nothing.
        if (!injected) {
            injected = true;
            ((CampaignParticipationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCampaignParticipationActivity(UnsafeCasts.<CampaignParticipationActivity>unsafeCast(this));
        }
    }
}
