/*
 * Drives the multi-step athlete data editor against the stub server. Each test polls the
 * activity's fragments until one of the wanted step type has a view. It keeps that fragment in a
 * one-element array, because a lambda can only capture effectively final locals. The test then
 * acts through the step's views and fields. Results are read from the step's own lists, from the
 * pager's current page, and from the athlete_data record on the server.
 */
package in.co.caltazo.caltazo.myvalue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import in.co.caltazo.caltazo.myvalue.dialogs.AddGamePerformanceDialog;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On the experiences step, a why-sponsor-me reason is added on the server and listed; "next" goes on to achievements. */
public class EditMyValueDataActivityTest extends AppTest {

    @Test
    public void addsWhyMeReason() throws Exception {
        String me = signIn("Sprinter", "9000000088", 826).getId();
        // The experiences tests pass isDataSubmitted=true; the social media test below builds the
        // activity without it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyValueDataActivity.class).putExtra("isDataSubmitted", true);
        EditMyValueDataActivity activity = Robolectric.buildActivity(EditMyValueDataActivity.class, intent).setup().get();
        EditExperiencesFragment[] step = new EditExperiencesFragment[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof EditExperiencesFragment && f.getView() != null) step[0] = (EditExperiencesFragment) f;
            // The wait also requires the step to have no child fragments, so nothing is already
            // open over it when the add button is clicked.
            return step[0] != null && step[0].getChildFragmentManager().getFragments().isEmpty();
        });

        step[0].getView().findViewById(R.id.addWhy).performClick();
        // The latest alert dialog is the one the click just opened, and its custom view is used as
        // the text field for the reason.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("National finalist twice");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is on the step's local list reaching one entry. The server copy is then
        // checked: the typed text must be the first element of why_me.
        idleUntil(() -> step[0].whyMe.size() == 1);

        assertEquals("National finalist twice", server.state().get("athlete_data", me)
                .getAsJsonArray("why_me").get(0).getAsJsonObject().get("text").getAsString());
        assertEquals(1, step[0].whyMeAdapter.getItemCount());
        step[0].getView().findViewById(R.id.btn_next).performClick();
        // "Next" from the experiences step is expected to move the pager to index 2.
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    /** The social media step without Facebook sign-in (the SDK can't sign in here): the typed ids are saved and the flow goes on. */
    @Test
    public void savesTypedSocialIds() throws Exception {
        String me = signIn("Jumper", "9000000089", 826).getId();
        EditMyValueDataActivity activity = Robolectric.buildActivity(EditMyValueDataActivity.class).setup().get();
        EditSocialMediaInsightsFragment[] step = new EditSocialMediaInsightsFragment[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof EditSocialMediaInsightsFragment && f.getView() != null) step[0] = (EditSocialMediaInsightsFragment) f;
            return step[0] != null;
        });

        // Only the typed ids are filled in. Both are expected to be stored unchanged, each in its
        // own nested object on the server record.
        step[0].twitterInput.setText("jumper_tw");
        step[0].instagramInput.setText("17841400001");
        step[0].getView().findViewById(R.id.btn_next).performClick();
        // The page change is awaited before the server record is read, so both saved ids are
        // expected to be in place by then.
        idleUntil(() -> activity.viewPager.getCurrentItem() == 1);

        assertEquals(1, activity.viewPager.getCurrentItem());
        com.google.gson.JsonObject data = server.state().get("athlete_data", me);
        assertEquals("17841400001", data.getAsJsonObject("instagram").get("instagram_id").getAsString());
        assertEquals("jumper_tw", data.getAsJsonObject("twitter").get("twitter_id").getAsString());
    }

    /** The add-game form stays open through a rotation. */
    @Test
    public void addGameFormSurvivesRotation() throws Exception {
        signIn("Sprinter", "9000000090", 826);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMyValueDataActivity.class).putExtra("isDataSubmitted", true);
        ActivityController<EditMyValueDataActivity> controller = Robolectric.buildActivity(EditMyValueDataActivity.class, intent).setup();
        EditExperiencesFragment[] step = new EditExperiencesFragment[1];
        idleUntil(() -> {
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
                if (f instanceof EditExperiencesFragment && f.getView() != null) step[0] = (EditExperiencesFragment) f;
            return step[0] != null;
        });

        // Clicking add games opens a child fragment of the step. The wait makes sure it is
        // attached before the activity is recreated.
        step[0].getView().findViewById(R.id.addGames).performClick();
        idleUntil(() -> !step[0].getChildFragmentManager().getFragments().isEmpty());
        // recreate() tears the activity down and rebuilds it, so the search below starts again
        // from controller.get() and does not reuse the old step reference.
        controller.recreate();

        boolean open = false;
        // open turns true once any child of any experiences step is an AddGamePerformanceDialog,
        // whatever order the fragments come back in.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments())
            if (f instanceof EditExperiencesFragment)
                for (Fragment child : f.getChildFragmentManager().getFragments()) open |= child instanceof AddGamePerformanceDialog;
        assertTrue(open);
    }
}
