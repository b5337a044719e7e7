/*
 * Checks the saved-addresses screen against the server's "addresses" collection. Each test seeds
 * one address, sets the tutorial flag, and opens UserAddressesActivity; one adds an address
 * through EditAddressDialog from the add button, the other opens the edit form on the existing
 * row, recreates the activity, and submits the form restored afterwards. Results are checked both
 * in the store and in the list's rows.
 */
package in.co.caltazo.caltazo.settings.useraddresses;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubs.server.Json;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** Saved addresses are listed, and one added through the dialog is stored and listed too; an open edit form survives a rotation. */
public class UserAddressesActivityTest extends AppTest {

    @Test
    public void listsAndAddsAddress() throws Exception {
        Store store = server.state();
        User user = signIn("Kiran Shah", "9876500004");
        // The stored address belongs to the signed-in user, so the list starts with one row.
        store.insert("addresses", Json.obj("userId", user.getId(), "label", "Home", "line1", "12 MG Road",
                "city", "Pune", "state", "MH", "country", "India", "pincode", "411001", "contactNumber", "9876500004"));
        // The tutorial flag is set before the activity is built, so it is already in place when
        // the screen starts.
        AppPreferenceManager.INSTANCE.setUserAddressesActivityTutorial(true);

        UserAddressesActivity activity = Robolectric.buildActivity(UserAddressesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_userAddresses);
        // getChildCount counts rows that are laid out; with one address it reaches 1 once loading
        // is done.
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());

        activity.findViewById(R.id.fab_addNewAddress).performClick();
        // The dialog is found by type among the activity's fragments, since it is not looked up by
        // tag.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditAddressDialog));
        Fragment dialog = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditAddressDialog).findFirst().get();
        // Only label, first line and city are filled in; the rest of the form is left empty and
        // the save still goes through.
        View form = dialog.requireView();
        ((EditText) form.findViewById(R.id.editText_addressLabel)).setText("Office");
        ((EditText) form.findViewById(R.id.editText_addressLine1)).setText("5 Park Street");
        ((EditText) form.findViewById(R.id.editText_city)).setText("Kolkata");
        form.findViewById(R.id.button_submit).performClick();
        // The list is refreshed after the save, so this waits for the second row to appear.
        idleUntil(() -> list.getChildCount() == 2);

        // Counting by userId shows the new address was stored under the same user as the seeded
        // one.
        assertEquals(2, store.count("addresses", Store.eq("userId", user.getId())));
        // The new address is picked out by its label, then its city is compared.
        assertEquals("Kolkata", Json.str(store.first("addresses", Store.eq("label", "Office")), "city"));
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void editFormSurvivesRotation() throws Exception {
        Store store = server.state();
        // A different number from the first test signs in a separate user, so this user's
        // addresses start with just the seeded one.
        User user = signIn("Kiran Shah", "9876500005");
        store.insert("addresses", Json.obj("userId", user.getId(), "label", "Home", "line1", "12 MG Road",
                "city", "Pune", "state", "MH", "country", "India", "pincode", "411001", "contactNumber", "9876500005"));
        AppPreferenceManager.INSTANCE.setUserAddressesActivityTutorial(true);
        // The controller is kept so the same activity can be recreated later.
        ActivityController<UserAddressesActivity> controller = Robolectric.buildActivity(UserAddressesActivity.class).setup();
        idleUntil(() -> ((RecyclerView) controller.get().findViewById(R.id.recyclerView_userAddresses)).getChildCount() == 1);
        ((RecyclerView) controller.get().findViewById(R.id.recyclerView_userAddresses)).getChildAt(0).findViewById(R.id.edit_button).performClick();
        idleUntil(() -> controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditAddressDialog));

        // recreate tears down and rebuilds the activity as a configuration change does; the dialog
        // is restored by the new fragment manager.
        controller.recreate();
        idleUntil(() -> controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EditAddressDialog));
        // The dialog is read from the new activity's fragment manager, since the old activity's
        // views are gone.
        View form = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditAddressDialog).findFirst().get().requireView();
        // The first line still holds the stored value, showing the form's contents outlived the
        // rebuild.
        assertEquals("12 MG Road", ((EditText) form.findViewById(R.id.editText_addressLine1)).getText().toString());
        ((EditText) form.findViewById(R.id.editText_city)).setText("Mumbai");
        form.findViewById(R.id.button_submit).performClick();
        // A one-element array lets the lambda store the found view, since a captured local must be
        // effectively final.
        TextView[] city = new TextView[1];
        idleUntil(() -> (city[0] = controller.get().findViewById(R.id.address_city_state_country)) != null
                && city[0].getText().toString().startsWith("Mumbai"));

        assertEquals("Mumbai", Json.str(store.first("addresses", Store.eq("userId", user.getId())), "city"));
        // The row joins city, state and country with ", ", so the edited city gives "Mumbai, MH,
        // India".
        assertEquals("Mumbai, MH, India", city[0].getText().toString());
    }
}
