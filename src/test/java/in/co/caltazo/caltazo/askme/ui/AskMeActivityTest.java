/*
 * Opens #AskMe with a topic filter and checks that only questions from that bucket are listed. The
 * test stores two questions from one asker in different buckets, marks the tutorial as shown, and
 * starts AskMeActivity with "coach" as the filterByQuestionBucket extra. It waits until the
 * recycler exists and has items, lays it out, and expects the one coach question.
 */
package in.co.caltazo.caltazo.askme.ui;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;

/** Opened on a topic, #AskMe lists only that topic's questions from the server. */
public class AskMeActivityTest extends AppTest {

    @Test
    public void listsQuestionsOfChosenTopic() throws Exception {
        String asker = server.state().addUser("Asker", "9000000031", Json.obj("category", 751)).get("_id").getAsString();
        // The reader is signed in before the questions are inserted, so the list is filled from
        // server data and not from anything stored during sign-in.
        signIn("Reader", "9000000032", 751);
        server.state().insert("questions", Json.obj("authorId", asker, "question", "How do I find a batting coach?",
                "questionBucket", "coach"));
        server.state().insert("questions", Json.obj("authorId", asker, "question", "Best protein for sprinters?",
                "questionBucket", "nutritionist"));
        // Marking the tutorial as shown beforehand means the activity does not start with it.
        AppPreferenceManager.INSTANCE.setAskMeActivityTutorial(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskMeActivity.class)
                .putExtra("filterByQuestionBucket", "coach");
        AskMeActivity activity = Robolectric.buildActivity(AskMeActivity.class, intent).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The one-slot array keeps the recycler found inside the lambda. The view or its adapter
        // may not exist yet, so each is checked for null before the count.
        idleUntil(() -> (list[0] = activity.findViewById(R.id.questionRecycler)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        // A forced layout in a 1080×1920 box creates the row view that is read below.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);

        // Two questions exist, so a count of one shows the nutritionist question was filtered out.
        assertEquals(1, list[0].getAdapter().getItemCount());
        assertEquals("How do I find a batting coach?",
                ((TextView) list[0].getChildAt(0).findViewById(R.id.question)).getText().toString());
    }
}
