/*
 * Robolectric tests for the question details screen, run against a stub server. The first test, as
 * a user who did not ask the question, posts an answer through the answer dialog, votes it up from
 * its row and removes it through its long-press menu. Each step waits for the server store and
 * then for the screen. The second test opens the question's own edit dialog, recreates the
 * activity, and submits through the restored dialog. Both tests set the screen's tutorial
 * preference before launch and wait for activity.question before touching any view.
 */
package in.co.caltazo.caltazo.askme.ui;

import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.appbar.MaterialToolbar;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** On a question, I post an answer, up-vote it, and delete it through its menu; the server follows each step. My own question's edit form survives a rotation. */
public class AskMeQuestionDetailsActivityTest extends AppTest {

    @Test
    public void answersVotesAndDeletes() throws Exception {
        // The question's author is a different user from the one who signs in next.
        String asker = server.state().addUser("Asker", "9000000751", Json.obj("category", 826)).get("_id").getAsString();
        String me = signIn("Coach", "9000000752", 751).getId();
        String questionId = server.state().insert("questions", Json.obj("authorId", asker,
                "question", "How long should a warm-up be?", "questionBucket", "coach")).get("_id").getAsString();
        // The tutorial preference is set before the screen is built.
        AppPreferenceManager.INSTANCE.setDetailedSingleQuestionActivityTutorial(true);

        AskMeQuestionDetailsActivity activity = Robolectric.buildActivity(AskMeQuestionDetailsActivity.class,
                AskMeQuestionDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), questionId)).setup().get();
        // The answer button is clicked only after the question has loaded.
        idleUntil(() -> activity.question != null);
        activity.findViewById(R.id.fabCreateAnswer).performClick();
        // The one-element array lets the lambda store the dialog it finds, since a captured local
        // must be effectively final.
        Fragment[] dialog = new Fragment[1];
        // The dialog is looked up among the activity's fragments by type on every poll, because it
        // appears only after the click has been processed.
        idleUntil(() -> (dialog[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAndEditAnswerDialog).findFirst().orElse(null)) != null);
        ((TextView) dialog[0].requireView().findViewById(R.id.answer)).setText("Ten minutes, then strides.");
        ((MaterialToolbar) dialog[0].requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // The screen's list shows the answer before the store is read.
        idleUntil(() -> activity.answersAdapter.getItemCount() > 0);
        // Only one answer exists, so the first stored one is the one just posted.
        String answerId = server.state().all("answers").get(0).get("_id").getAsString();
        assertEquals(me, server.state().get("answers", answerId).get("authorId").getAsString());
        // The count text is produced by the screen itself, including its "Answers" wording.
        assertEquals("1 Answers", activity.answerCountView.getText().toString());

        // Without this measure and layout pass the answer row has no views to click.
        activity.answersRecycler.measure(0, 0);
        activity.answersRecycler.layout(0, 0, 1080, 1920);
        activity.answersRecycler.getChildAt(0).findViewById(R.id.answer_up_vote).performClick();
        // The wait ends on any stored vote; the assertion then checks that exactly one vote is on
        // this answer with voteType 1.
        idleUntil(() -> server.state().count("answer_votes", v -> true) > 0);
        assertEquals(1, server.state().count("answer_votes", v -> answerId.equals(Json.str(v, "answerId"))
                && Json.num(v, "voteType", 0) == 1));

        activity.answersRecycler.getChildAt(0).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item with id 2 is chosen through its listener, as a tap would do. The test
        // then waits for the answer to leave the store.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        idleUntil(() -> server.state().get("answers", answerId) == null);
        assertEquals(null, server.state().get("answers", answerId));
        // The store is emptied before the screen is, so the test waits again for the adapter to
        // reach zero.
        idleUntil(() -> activity.answersAdapter.getItemCount() == 0);
        // With no answers, the count view shows its empty text instead of "0 Answers".
        assertEquals("No answers yet", activity.answerCountView.getText().toString());
    }

    @Test
    public void editFormSurvivesRotation() throws Exception {
        // The signed-in user is the question's author, so the question menu belongs to that user.
        String me = signIn("Asker", "9000000753", 751).getId();
        String questionId = server.state().insert("questions", Json.obj("authorId", me,
                "question", "How long should a warm-up be?", "questionBucket", "coach")).get("_id").getAsString();
        AppPreferenceManager.INSTANCE.setDetailedSingleQuestionActivityTutorial(true);
        ActivityController<AskMeQuestionDetailsActivity> controller = Robolectric.buildActivity(AskMeQuestionDetailsActivity.class,
                AskMeQuestionDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), questionId)).setup();
        idleUntil(() -> controller.get().question != null);
        controller.get().findViewById(R.id.question_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item id 1 opens CreateAndEditQuestionDialog, which the next line waits for.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        idleUntil(() -> controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CreateAndEditQuestionDialog));

        // recreate() destroys the activity and builds a new one from saved state, in the way a
        // rotation does.
        controller.recreate();
        Fragment[] dialog = new Fragment[1];
        // Both the reloaded question and the restored dialog are needed before the dialog can
        // submit.
        idleUntil(() -> controller.get().question != null && (dialog[0] = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAndEditQuestionDialog).findFirst().orElse(null)) != null);
        ((TextView) dialog[0].requireView().findViewById(R.id.question)).setText("Fifteen minutes?");
        ((MaterialToolbar) dialog[0].requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // The wait is on the screen's text, which changes only after the server has accepted the
        // edit.
        idleUntil(() -> "Fifteen minutes?".contentEquals(((TextView) controller.get().findViewById(R.id.question)).getText()));

        // Server, view and model are checked separately, so a restored dialog that saved without
        // updating the screen would still fail.
        assertEquals("Fifteen minutes?", Json.str(server.state().get("questions", questionId), "question"));
        assertEquals("Fifteen minutes?", ((TextView) controller.get().findViewById(R.id.question)).getText().toString());
        assertEquals("Fifteen minutes?", controller.get().question.getQuestion());
    }
}
