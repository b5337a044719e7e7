/*
 * Hands a tap on a question row to the adapter's interaction handler as CLICK_ITEM, with the
 * question and the row position. What opening the question means is left to the handler.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.askme.adapter.AskMeQuestionInteractionHandler;
import in.co.caltazo.caltazo.askme.adapter.AskMeQuestionsAdapter;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;

/**
 * A question row: handed to the list's interaction handler as an item click.
 */
public class QuestionClickListener implements View.OnClickListener {
    public final AskMeQuestionsAdapter adapter;
    public final AskMeQuestionsAdapter.QuestionItemViewHolder holder;
    public final AskMeQuestion question;

    public QuestionClickListener(AskMeQuestionsAdapter adapter, AskMeQuestionsAdapter.QuestionItemViewHolder holder, AskMeQuestion question) {
        this.adapter = adapter;
        this.holder = holder;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so it reflects moves since binding. During removal it
        // is RecyclerView.NO_POSITION.
        adapter.getQuestionInteractionHandler().onQuestionInteraction(
                AskMeQuestionInteractionHandler.Interaction.CLICK_ITEM, holder.getBindingAdapterPosition(), question);
    }
}
