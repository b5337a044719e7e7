/*
 * Runs UserProfileActivity under Robolectric for the academy section. Each test seeds a
 * professional profile with a coach count of 3 under the signed-in user's id, opens that profile,
 * moves the pager to page 2 and waits for the seeded count to appear. It then opens
 * AcademyEditProfessionalDialog through the fragment's edit handler. The first test changes
 * coaches and both morning times before it submits. The second recreates the activity while the
 * dialog is open and edits the restored dialog. Both wait until the shown count reads 5 before
 * they assert.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.textfield.TextInputLayout;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;
import in.co.caltazo.caltazo.util.IntentUtils;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;

/** An academy edits its professional profile: time icons fill the timings, submit shows the new details, also after a rotation. */
public class AcademyProfessionalProfileFragmentTest extends AppTest {

    @Test
    public void editsTimingsAndDetails() throws Exception {
        String id = signIn("Deccan Cricket Academy", "9800000141", 695).getId();
        // The row is keyed by the signed-in user's id, so the profile opened on the next line is
        // the one that shows it.
        server.state().insert("professional_profiles", Json.obj("_id", id, "numCoaches", 3));
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // Waiting for the name tells the test that the profile has loaded before the pager is
        // moved.
        idleUntil(() -> "Deccan Cricket Academy".contentEquals(((TextView) activity.findViewById(R.id.textView_profileName)).getText()));
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // A one-element array lets the lambda store the view it finds, because a lambda can only
        // capture effectively final locals.
        TextView[] coaches = new TextView[1];
        // The view may not exist until page 2 is built, so the null check comes first and && skips
        // the text check until the view exists.
        idleUntil(() -> (coaches[0] = activity.findViewById(R.id.text_view_number_of_coaches)) != null && "3".contentEquals(coaches[0].getText()));

        // Fragments are matched by type, and get() throws NoSuchElementException if the academy
        // fragment is not attached.
        AcademyProfessionalProfileFragment fragment = (AcademyProfessionalProfileFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AcademyProfessionalProfileFragment).findFirst().get();
        fragment.onEditProfessionalProfileClick();
        // The condition never holds, and the lookup on the next line depends on the dialog being
        // in place once idleUntil returns.
        idleUntil(() -> false);
        // The dialog is expected to be the first child fragment of the academy fragment.
        AcademyEditProfessionalDialog edit = (AcademyEditProfessionalDialog) fragment.getChildFragmentManager().getFragments().get(0);
        edit.numCoachesField.setText("5");
        edit.morningCheckBox.setChecked(true);
        int[] icons = {R.id.inputLayout_morning_from, R.id.inputLayout_morning_to};
        for (int i = 0; i < icons.length; i++) {
            ((TextInputLayout) edit.requireView().findViewById(icons[i])).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // The first icon picks 6:30 and the second picks 9:30 (6 + 3 × 1), which gives the
            // "06:30 - 09:30" checked at the end.
            picker.updateTime(6 + 3 * i, 30);
            // Only the positive button confirms the time picked with updateTime.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        edit.requireView().findViewById(R.id.submit).performClick();
        // The view captured before the edit is polled until the submitted count shows.
        idleUntil(() -> "5".contentEquals(coaches[0].getText()));

        assertEquals("5", coaches[0].getText().toString());
        assertEquals("06:30 - 09:30", ((TextView) activity.findViewById(R.id.textView_morning_timings)).getText().toString());
    }

    @Test
    public void editorSurvivesRotation() throws Exception {
        String id = signIn("Deccan Cricket Academy", "9800000142", 695).getId();
        // A single facility is seeded so that the label at the end reads a count of 1, although
        // the edit only changes coaches.
        server.state().insert("professional_profiles", Json.obj("_id", id, "numCoaches", 3, "facilities", List.of("canteen")));
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup();
        idleUntil(() -> "Deccan Cricket Academy".contentEquals(((TextView) controller.get().findViewById(R.id.textView_profileName)).getText()));
        ((ViewPager2) controller.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idleUntil(() -> controller.get().findViewById(R.id.text_view_number_of_coaches) != null);
        ((AcademyProfessionalProfileFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AcademyProfessionalProfileFragment).findFirst().get()).onEditProfessionalProfileClick();
        idleUntil(() -> false);

        // recreate rebuilds the activity as on a configuration change, so every lookup after this
        // goes through controller.get() and not through an older reference.
        controller.recreate();
        TextView[] coaches = new TextView[1];
        // The coach view is captured again from the rebuilt activity.
        idleUntil(() -> (coaches[0] = controller.get().findViewById(R.id.text_view_number_of_coaches)) != null && "3".contentEquals(coaches[0].getText()));
        AcademyProfessionalProfileFragment fragment = (AcademyProfessionalProfileFragment) controller.get().getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AcademyProfessionalProfileFragment).findFirst().get();
        // The dialog is read from the new fragment's child manager without being reopened, so it
        // must have been restored by the recreation.
        AcademyEditProfessionalDialog edit = (AcademyEditProfessionalDialog) fragment.getChildFragmentManager().getFragments().get(0);
        edit.numCoachesField.setText("5");
        edit.requireView().findViewById(R.id.submit).performClick();
        idleUntil(() -> "5".contentEquals(coaches[0].getText()));

        assertEquals("5", coaches[0].getText().toString());
        assertEquals("Facilities available (1)", ((TextView) controller.get().findViewById(R.id.label_Facilites)).getText().toString());
    }
}
