package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AthleteEditProfessionalDialog;
import in.co.caltazo.caltazo.util.IntentUtils;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: an athlete's professional profile shows in the profile's tab; its edit dialog opens with it and saves it. */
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
        idleUntil(() -> (label[0] = activity.findViewById(R.id.label_achievements)) != null && label[0].getText().toString().endsWith("(1)"));
        assertEquals("Achievements (1)", label[0].getText().toString());

        AthleteProfessionalProfileFragment fragment = (AthleteProfessionalProfileFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof AthleteProfessionalProfileFragment).findFirst().get();
        fragment.onEditProfessionalProfileClick();
        idleUntil(() -> false);
        AthleteEditProfessionalDialog edit = (AthleteEditProfessionalDialog) fragment.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, edit.achievementsRecycler.getRecyclerItems().size());

        // submitting from the dialog's toolbar saves the profile on the server
        server.state().requests.clear();
        Toolbar toolbar = edit.requireView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        idleUntil(() -> server.state().requests.contains("PATCH /api/user/profile"));
        assertTrue(server.state().requests.contains("PATCH /api/user/profile"));
    }
}
