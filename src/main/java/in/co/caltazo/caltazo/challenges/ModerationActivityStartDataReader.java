package in.co.caltazo.caltazo.challenges;

import android.content.Intent;

/**
 * Reads the moderation activity's start data from an intent.
 */
public abstract class ModerationActivityStartDataReader {

  /**
   * Uses the typed overload, which needs API level 33. Returns null if the extra is absent.
   */
  public static Object getStartData(Intent intent) {
    return intent.getParcelableExtra(
        "key_start_data",
        CampaignParticipationModerationActivity.StartData.class);
  }
}
