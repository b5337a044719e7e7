/*
 * Reads the parcelable start data that the leaderboard dialog and the first-participation dialog
 * both store under the same argument key.
 */
package in.co.caltazo.caltazo.challenges.dialog;

import android.os.Build;
import android.os.Bundle;

/**
 * Reads the start data of the challenge dialogs from their arguments.
 */
public abstract class DialogStartDataReader {

  public static Object getLeaderBoardStartData(Bundle bundle) {
    // Below API 33 the typed getParcelable overload does not exist, so the untyped call is used
    // and the class is not checked. From API 33 on, the class argument limits the result to the
    // dialog's StartData type.
    if (Build.VERSION.SDK_INT < 33) {
      return bundle.getParcelable("x-start-data");
    }
    return bundle.getParcelable("x-start-data",
        CampaignLeaderBoardDialog.StartData.class);
  }

  public static Object getFirstParticipationStartData(Bundle bundle) {
    if (Build.VERSION.SDK_INT < 33) {
      return bundle.getParcelable("x-start-data");
    }
    return bundle.getParcelable("x-start-data",
        FirstParticipationDialogFragment.StartData.class);
  }
}
