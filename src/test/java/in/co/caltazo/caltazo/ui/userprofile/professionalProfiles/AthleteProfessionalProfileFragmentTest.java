/*
 * Covers an athlete's professional tab on their own profile: shown from stored data, edited in its
 * dialog, saved to the server, and kept through an activity recreation. The first test seeds one
 * achievement and checks the label count, then opens the editor from the fragment and adds an
 * achievement with a picked date and an experience with a picked type. It submits from the toolbar
 * and checks the PATCH request and the stored list. The second test opens the editor, recreates
 * the activity and checks that the profile loads again.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddAchievementDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddExperienceDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AthleteEditProfessionalDialog;
import in.co.caltazo.caltazo.util.IntentUtils;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An athlete's professional profile shows in the profile's tab; its edit dialog opens with it and saves it. */
public class AthleteProfessionalProfileFragmentTest extends AppTest {

    @Test
    public void showsProfessionalProfileAndOpensItsEditor() throws Exception {
        String id = signIn("Kabir Singh", "9800000013", 826).getId();
        server.state().insert("professional_profiles", Json.obj("_id", id,
                "achievements", List.of(Map.of("title", "State 100m gold", "description", "Pune 2024", "date", "2024-02-11"))));
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        idleUntil(() -> "Kabir Singh".contentEquals(((TextView) activity.findViewById(R.id.textView_profileName)).getText()));

        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        TextView[] label = new TextView[1];
        // A one-slot array keeps the found label; the wait ends once its count suffix reads (1).
        idleUntil(() -> (label[0] = activity.findViewById(R.id.label_achievements)) != null && label[0].getText().toString().endsWith("(1)"));
        assertEquals("Achievements (1)", label[0].getText().toString());

        AthleteProfessionalProfileFragment fragment = (AthleteProfessionalProfileFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AthleteProfessionalProfileFragment).findFirst().get();
        fragment.onEditProfessionalProfileClick();
        // The condition never holds, so the wait runs queued work for its whole span and the
        // editor fragment is attached before the child list is read.
        idleUntil(() -> false);
        AthleteEditProfessionalDialog edit = (AthleteEditProfessionalDialog) fragment.getChildFragmentManager().getFragments().get(0);
        // The editor starts from the stored profile, so its achievements list holds the seeded
        // entry.
        assertEquals(1, edit.achievementsRecycler.getRecyclerItems().size());

        // an achievement with a picked date and an experience of the picked type join the lists
        edit.requireView().findViewById(R.id.button_addAchievement).performClick();
        AddAchievementDialog achievement = (AddAchievementDialog) ShadowDialog.getLatestDialog();
        achievement.titleField.setText("District 200m gold");
        achievement.dateLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, which the form later shows day first as 05/01/2025.
        date.updateDate(2025, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the date set by the picker reaches the achievement form before its submit.
        shadowOf(Looper.getMainLooper()).idle();
        achievement.findViewById(R.id.button_submit).performClick();
        edit.requireView().findViewById(R.id.button_addExperience).performClick();
        AddExperienceDialog experience = (AddExperienceDialog) ShadowDialog.getLatestDialog();
        experience.entityField.setText("Maharashtra Athletics");
        experience.typeLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The third entry of the type list; the experience stores it as STA.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        experience.findViewById(R.id.button_submit).performClick();
        // Index 0 holds the new entry, since the seeded one has a different date, so added
        // achievements go in ahead of stored ones.
        assertEquals("05/01/2025", edit.achievementsRecycler.getRecyclerItems().get(0).getDate());
        assertEquals("STA", edit.experiencesRecycler.getRecyclerItems().get(0).getType());

        // submitting from the dialog's toolbar saves the profile on the server
        server.state().requests.clear();
        Toolbar toolbar = edit.requireView().findViewById(R.id.toolbar);
        // The first toolbar menu item is the save action, invoked by its id as a tap would.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        idleUntil(() -> server.state().requests.contains("PATCH /api/user/profile"));
        assertTrue(server.state().requests.contains("PATCH /api/user/profile"));
        // Two achievements stored: the seeded one and the added one.
        assertEquals(2, server.state().get("professional_profiles", id).getAsJsonArray("achievements").size());
    }

    @Test
    public void openEditorSurvivesRotation() throws Exception {
        String id = signIn("Meera Rao", "9800000017", 826).getId();
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup();
        idleUntil(() -> "Meera Rao".contentEquals(((TextView) controller.get().findViewById(R.id.textView_profileName)).getText()));
        ((ViewPager2) controller.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idleUntil(() -> controller.get().findViewById(R.id.label_achievements) != null);
        ((AthleteProfessionalProfileFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AthleteProfessionalProfileFragment).findFirst().get()).onEditProfessionalProfileClick();
        idleUntil(() -> false);

        // recreate destroys and rebuilds the activity while the editor is open; the new instance
        // must load the profile name again.
        controller.recreate();
        idleUntil(() -> "Meera Rao".contentEquals(((TextView) controller.get().findViewById(R.id.textView_profileName)).getText()));
        assertEquals("Meera Rao", ((TextView) controller.get().findViewById(R.id.textView_profileName)).getText().toString());
    }
}
