/*
 * Opens the question author's profile and logs an analytics event with the author's category.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.core.app.Analytics;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * The question author's name on the question screen: opens the author's profile.
 */
public class AuthorNameClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AskMeQuestion question;

    public AuthorNameClickListener(Activity activity, AskMeQuestion question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        // A question without an author ignores the tap; both following lines dereference the
        // author.
        if (question.getQuestionAuthor() == null) return;
        // Analytics is recorded before the start, so the tap is counted even if starting the
        // activity fails.
        Analytics.INSTANCE.askMeQuestionAuthorProfile(question.getQuestionAuthor().getCategory());
        activity.startActivity(IntentUtils.getProfileIntent(activity, question.getQuestionAuthor().getId()));
    }
}
