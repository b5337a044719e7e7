/*
 * An error leaves the list untouched; otherwise only the row at the stored position is redrawn,
 * and the returned data plays no part.
 */
package unnamed;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.askme.models.AskMeAnswer;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * CreateAndEditAnswerDialog in EDIT mode: the answer was changed in place, so its row is redrawn.
 */
public class AnswerEditCallback implements OnCompleteListener<AskMeAnswer> {
    public final AskMeQuestionDetailsActivity activity;
    public final int position;

    public AnswerEditCallback(AskMeQuestionDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete(@Nullable AskMeAnswer data, @Nullable Throwable error) {
        // The position is fixed at construction, so it must still point at the edited answer when
        // this runs.
        if (error == null) activity.answersAdapter.notifyItemChanged(position);
    }
}
