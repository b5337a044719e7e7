/*
 * Opens an ask-me question from an incoming intent. It needs an active session, resolves a
 * question id, shows a progress dialog and asks the ask-me API to load that question. The reply
 * goes to a response object paired with a load handler. The id comes from the "qid" query
 * parameter of the intent's data URI when that is present, otherwise from the "questionId" extra.
 * Any missing piece ends in an IllegalStateException.
 */
package in.co.caltazo.caltazo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.core.data.api.volley.AskMeAPI;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

import unnamed.LoadQuestionResponse;
import unnamed.QuestionLoadHandler;

/**
 * This is stub activity, which is launched from intent-filters related to ask-me
 * functionality. It shows a loading dialog while the question is loaded.
 * */
public class AskMeStubActivity extends SessionActivity {

    public static final int DEFAULT_VALUE = 0;

    /** Question Id required as parameter to do another network calls. */
    public String questionId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already run, and this returns early when no session is active, so no
        // id is read and nothing is loaded.
        if (super.notHasActiveSession()) {
            return;
        }

        Intent receivedIntent = getIntent();
        if (receivedIntent == null) {
            throw new IllegalStateException("getIntent returned null");
        }

        Uri uri = receivedIntent.getData();
        // The URI is optional. A data URI whose query is qid=42 sets questionId to "42" and skips
        // the extras and action checks below.
        if (uri != null) {
            questionId = uri.getQueryParameter("qid");
        }

        // Only reached when the URI gave no id: the extras must exist and hold a non-null
        // "questionId" string.
        if (questionId == null) {
            final Bundle bundle = receivedIntent.getExtras();
            if (bundle == null) {
                throw new IllegalStateException("Insufficient data to start returned null");
            } else {
                questionId = bundle.getString("questionId");

                if (questionId == null) {
                    throw new IllegalStateException("Invalid question id to start returned null");
                }

                // The action is checked only on this extras path. The three ask-me actions below
                // pass through with no extra work, and any other action throws with the action
                // text in the message.
                final String startAction = receivedIntent.getAction();

                // Only the ask-me actions are accepted.
                if (startAction == null) {
                    throw new IllegalStateException("Start action is null");
                } else if (startAction.equals("in.co.caltazo.caltazo.filter.ASK_ME.NEW_QUESTION")) {

                } else if (startAction.equals("in.co.caltazo.caltazo.filter.ASK_ME.NEW_ANSWER")) {

                } else if (startAction.equals("in.co.caltazo.caltazo.filter.ASK_ME.ANSWER_VOTE")) {

                } else {
                    throw new IllegalStateException("Invalid start action. " + startAction);
                }
            }
        }

        // The handler and this activity are both handed to LoadQuestionResponse, which receives
        // the API result; the dialog is shown under the tag "LOAD QUESTION" before the request is
        // made.
        QuestionLoadHandler loadHandler = new QuestionLoadHandler(this);
        new ProgressDialog().show(getSupportFragmentManager(), "LOAD QUESTION");
        AskMeAPI.INSTANCE.loadQuestionById(
            this,
            questionId,
            new LoadQuestionResponse(this, loadHandler)
        );
    }
}
