/*
 * Hands the question loaded by AskMeStubActivity to AskMeQuestionDetailsActivity.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import in.co.caltazo.caltazo.AskMeStubActivity;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;

/**
 * What AskMeStubActivity does with the question it loaded: closes its progress dialog, opens the
 * question screen and steps out of the way.
 */
public class QuestionLoadHandler {
    public final AskMeStubActivity activity;

    public QuestionLoadHandler(AskMeStubActivity activity) {
        this.activity = activity;
    }

    public void onQuestionLoaded(AskMeQuestion question) {
        if (activity.isFinishing()) return;
        // The progress dialog is looked up by its tag rather than held in a field, so one the
        // fragment manager restored is found as well.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("LOAD QUESTION");
        if (dialog instanceof DialogFragment) ((DialogFragment) dialog).dismissAllowingStateLoss();
        // Falls back to the id the stub activity holds when the loaded question carries none.
        String id = question.getId() != null ? question.getId() : activity.questionId;
        activity.startActivity(AskMeQuestionDetailsActivity.getStartIntent(activity, id));
        // Finishing the stub activity takes it off the back stack, so Back from the question
        // screen does not return to it.
        activity.finish();
    }
}
