/*
 * Runs once per tap on the season rating sheet's submit button. It reads the sheet's
 * selectedRating, feedbackInput, seasonId and completeListener fields and makes at most one
 * SeasonAPI.rateSeason request per valid tap.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import in.co.caltazo.caltazo.caltazo_training.ui.SeasonRatingBottomSheet;
import in.co.caltazo.caltazo.core.data.api.volley.training.SeasonAPI;

/**
 * SeasonRatingBottomSheet's submit button: sends the chosen stars and the feedback text, hands the
 * stored rating to the sheet's listener and closes the sheet. Without a chosen star nothing is sent.
 */
public class SubmitFeedbackListener implements View.OnClickListener {
    public final SeasonRatingBottomSheet sheet;

    public SubmitFeedbackListener(SeasonRatingBottomSheet sheet, int kind) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (sheet.selectedRating == null) {
            Toast.makeText(sheet.requireContext(), "Tap a star to rate the season", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is trimmed, or null when the field has no Editable; an empty field is still
        // sent as an empty string.
        String feedback = sheet.feedbackInput.getText() == null ? null : sheet.feedbackInput.getText().toString().trim();
        // The button stays disabled until the request answers, so repeated taps cannot send a
        // second rating meanwhile.
        v.setEnabled(false);
        SeasonAPI.INSTANCE.rateSeason(sheet.requireContext(), sheet.seasonId, sheet.selectedRating, feedback, (rating, error) -> {
            // The button is enabled again on both success and failure.
            v.setEnabled(true);
            // A null rating counts as a failure whatever the error holds. The toast is skipped
            // when the sheet is no longer attached, because requireContext would throw then.
            if (rating == null) {
                if (sheet.isAdded()) Toast.makeText(sheet.requireContext(), "Could not submit the rating", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener gets the rating returned by the server rather than the locally selected
            // stars, together with a null error.
            if (sheet.completeListener != null) sheet.completeListener.onComplete(rating, null);
            if (sheet.isAdded()) sheet.dismiss();
        });
    }
}
