/*
 * The constructor picks one of two roles. In a list, the click becomes an OPEN_AUTHOR_PROFILE
 * interaction at the row's current position. On the question screen it reuses
 * AuthorNameClickListener, so the picture and the name act alike.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.askme.adapter.AskMeQuestionInteractionHandler;
import in.co.caltazo.caltazo.askme.adapter.AskMeQuestionsAdapter;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;

/**
 * A question author's picture: in a question list it is handed to the list's interaction handler,
 * on the question screen it opens the author's profile.
 */
public class ProfileClickListener implements View.OnClickListener {
    public final AskMeQuestionsAdapter adapter;
    public final AskMeQuestionsAdapter.QuestionItemViewHolder holder;
    public final AskMeQuestionDetailsActivity activity;
    public final AskMeQuestion question;

    /**
     * List role. Here activity stays null.
     */
    public ProfileClickListener(AskMeQuestionsAdapter adapter, AskMeQuestionsAdapter.QuestionItemViewHolder holder, AskMeQuestion question) {
        this.adapter = adapter;
        this.holder = holder;
        this.activity = null;
        this.question = question;
    }

    /**
     * Question screen role. Adapter and holder stay null, so onClick takes the else branch.
     */
    public ProfileClickListener(AskMeQuestionDetailsActivity activity, AskMeQuestion question) {
        this.adapter = null;
        this.holder = null;
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            // The position is read at click time, so a row that moved since binding reports its
            // current index. While the row is being removed it is RecyclerView.NO_POSITION, -1.
            adapter.getQuestionInteractionHandler().onQuestionInteraction(
                    AskMeQuestionInteractionHandler.Interaction.OPEN_AUTHOR_PROFILE, holder.getBindingAdapterPosition(), question);
        } else {
            // A new listener is made for each click, so nothing carries over between clicks.
            new AuthorNameClickListener(activity, question).onClick(v);
        }
    }
}
