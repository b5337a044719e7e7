package in.co.caltazo.caltazo.challenges.fragment;

import android.os.Bundle;

/**
 * Reads the moderation fragment's start data from its arguments.
 */
public abstract class ModerationFragmentStartDataReader {

  /**
   * Uses the same key as the moderation activity's extra. Returns null when absent or of another
   * type.
   */
  public static Object getParticipationStartData(Bundle bundle) {
    return bundle.getParcelable("key_start_data",
        CampaignParticipationModerationFragment.StartData.class);
  }
}
