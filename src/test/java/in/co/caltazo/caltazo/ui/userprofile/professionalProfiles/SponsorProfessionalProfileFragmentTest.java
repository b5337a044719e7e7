/*
 * Drives the sponsor's professional profile end to end under Robolectric. It seeds a stored
 * profile on the stub server, opens the profile screen and jumps to its third page, then uses the
 * fragment's edit dialog to delete the one highlighted product, add a checked need and change the
 * contact email. The submit is checked twice: once in the server's stored record and once in the
 * rebuilt profile page.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import in.co.caltazo.caltazo.util.IntentUtils;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;

/** A sponsor edits its professional profile: a new need, its product deleted, a new email; submit saves them and shows them. */
public class SponsorProfessionalProfileFragmentTest extends AppTest {

    @Test
    public void editsNeedsProductAndContacts() throws Exception {
        // signIn takes an extra numeric argument here; only the returned user's id is used, both
        // as the stored profile's _id and as the target of the profile intent.
        String id = signIn("KitUp Sports", "9800000142", 691).getId();
        // The stored profile starts with one highlighted product and the old email, so the test
        // can later see the product gone and the email replaced.
        server.state().insert("professional_profiles", Json.obj("_id", id, "contactEmail", "old@kitup.in",
                "highlightedProducts", List.of(Map.of("contentType", "image", "title", "Spikes", "description", "Track spikes", "clickLink", "https://kitup.in"))));
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        idleUntil(() -> "KitUp Sports".contentEquals(((TextView) activity.findViewById(R.id.textView_profileName)).getText()));
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        TextView[] email = new TextView[1];
        // The one-element array lets the lambda keep the found view for later reads. The wait ends
        // only when the view exists and shows the seeded email, which means the page has loaded
        // its data.
        idleUntil(() -> (email[0] = activity.findViewById(R.id.textView_emailID)) != null && "old@kitup.in".contentEquals(email[0].getText()));

        SponsorProfessionalProfileFragment fragment = (SponsorProfessionalProfileFragment) activity.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SponsorProfessionalProfileFragment).findFirst().get();
        fragment.onEditProfessionalProfileClick();
        idleUntil(() -> false);
        // The dialog is taken as the first child fragment of the sponsor fragment, so this assumes
        // it is the only child there.
        SponsorEditProfessionalDialog edit = (SponsorEditProfessionalDialog) fragment.getChildFragmentManager().getFragments().get(0);
        View form = edit.requireView();
        // findViewById returns the first delete button in the form, which is the seeded product's
        // own button because only one product was stored.
        form.findViewById(R.id.delete_button).performClick();
        // This adds a new need row. The next two lines reach it as child 0 of needsLayout, which
        // holds only because no needs were stored before.
        form.findViewById(R.id.button_addNeeds).performClick();
        ((EditText) edit.needsLayout.getChildAt(0).findViewById(R.id.edittext)).setText("Athletes for a shoe trial");
        ((CheckBox) edit.needsLayout.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        edit.emailInput.setText("team@kitup.in");
        form.findViewById(R.id.submit).performClick();
        // The wait reuses the email view captured before the edit, so it passes once the page
        // refreshes with the submitted value.
        idleUntil(() -> "team@kitup.in".contentEquals(email[0].getText()));

        assertEquals("team@kitup.in", email[0].getText().toString());
        assertEquals("team@kitup.in", Json.str(server.state().get("professional_profiles", id), "contactEmail"));
        // The needs list numbers its entries from 1, so the single added need reads as its text
        // prefixed with "1. ".
        assertEquals("1. Athletes for a shoe trial", ((TextView) ((LinearLayout) activity.findViewById(R.id.linear_layout_needs)).getChildAt(0)).getText().toString());
        // With the only product deleted, the highlighted-products label shows its empty-state
        // text.
        assertEquals("Highlighted products not available", ((TextView) activity.findViewById(R.id.label_highlighted_product)).getText().toString());
    }
}
