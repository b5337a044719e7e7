/*
 * Adapts the question callback to an androidx Consumer by passing each loaded question to
 * QuestionLoadHandler.
 */
package unnamed;

import androidx.core.util.Consumer;

import in.co.caltazo.caltazo.AskMeStubActivity;
import in.co.caltazo.caltazo.askme.models.AskMeQuestion;

/**
 * AskMeAPI.loadQuestionById for AskMeStubActivity: hands the question to the stub's handler.
 */
public class LoadQuestionResponse implements Consumer<AskMeQuestion> {
    public final AskMeStubActivity activity;
    public final QuestionLoadHandler handler;

    public LoadQuestionResponse(AskMeStubActivity activity, QuestionLoadHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void accept(AskMeQuestion question) {
        // The question is passed through as it is, null included. The handler decides what a
        // missing one means.
        handler.onQuestionLoaded(question);
    }
}
