/*
 * Applies a delete result to the question screen's local state. It removes the row at the stored
 * position and shows the empty illustration when no answers remain. It then lowers the question's
 * answer count by one and rebinds the question.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;

/**
 * AskMeAPI.answerDelete on the question screen: drops the deleted answer's row and lowers the answer count.
 */
public class AnswerDeleteCallback implements Consumer<Boolean> {
    public final AskMeQuestionDetailsActivity activity;
    public final int position;

    public AnswerDeleteCallback(AskMeQuestionDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void accept(Boolean deleted) {
        // Only a true result removes anything; null, false or a position outside the list leaves
        // everything as is, so a stale position can't throw.
        if (!Boolean.TRUE.equals(deleted) || position < 0 || position >= activity.answers.size()) return;
        activity.answers.remove(position);
        activity.answersAdapter.notifyItemRemoved(position);
        if (activity.answers.isEmpty()) activity.noContentIllustration.setVisibility(View.VISIBLE);
        // The count is lowered locally by one rather than reloaded.
        activity.question.setAnswerCount(activity.question.getAnswerCount() - 1);
        activity.bindQuestion(activity.question);
    }
}
