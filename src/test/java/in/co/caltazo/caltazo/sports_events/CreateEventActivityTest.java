/*
 * Runs the event form end to end on a faked device position. Location permission is granted, the
 * platform LocationManager is fed a GPS fix, and the Geocoder held inside the app's own
 * LocationManager singleton is made to answer with a prepared Address. Once the form shows the
 * city from that address, the test fills the text fields, picks a sport through SportPicker,
 * submits from the toolbar and waits for the activity to finish. The stored event is then checked
 * for author, title, sport, city and start month. All fakes are set before the activity is built,
 * so whatever it asks for at start-up already has an answer.
 */
package in.co.caltazo.caltazo.sports_events;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.location.LocationPickerActivityTest;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event form takes its place from the device's location; with a sport picked and dates set it creates the event and closes. */
@Config(shadows = LocationPickerActivityTest.DeviceFusedLocation.class,
        instrumentedPackages = "com.google.android.gms.location")
public class CreateEventActivityTest extends AppTest {

    /**
     * The class's Config swaps in the fused-location shadow from LocationPickerActivityTest. It
     * also lets Robolectric instrument the Play services location package, which that shadow needs
     * in order to apply.
     */
    @Test
    public void createsEventAtDeviceLocation() throws Exception {
        String me = signIn("Organiser", "9000000771").getId();
        // Granted on the application's shadow before any location call, so the permission check
        // sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        // The fix goes to the shadow of the platform LocationManager, and its coordinates match
        // the Address built below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // the device's geocoding service names the place of the fix (the app keeps one Geocoder)
        Address place = new Address(Locale.ENGLISH);
        place.setLatitude(18.52);
        place.setLongitude(73.85);
        // The form's city ends up as Pune, and subAdminArea is the only field here holding that
        // value.
        place.setSubAdminArea("Pune");
        place.setAdminArea("Maharashtra");
        place.setCountryName("India");
        // The app's LocationManager shares its simple name with the platform class, hence the full
        // name. Its private geocoder field is opened by reflection so that field's shadow can be
        // given the answer list.
        Field geocoder = in.co.caltazo.caltazo.core.location.LocationManager.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(in.co.caltazo.caltazo.core.location.LocationManager.getInstance(
                RuntimeEnvironment.getApplication()))).setFromLocation(List.of(place));

        CreateEventActivity activity = Robolectric.buildActivity(CreateEventActivity.class).setup().get();
        // Waiting on the city shows the fix and the geocoder answer both reached the form before
        // anything is typed.
        idleUntil(() -> "Pune".equals(activity.addressViewHolder.getAddress().getCity()));
        activity.titleEdit.setText("Pune 10K");
        activity.startDateEdit.setText("20 Dec 2030");
        activity.endDateEdit.setText("21 Dec 2030");
        activity.phoneEdit.setText("9000000771");
        activity.descriptionEdit.setText("A flat city course");
        activity.findViewById(R.id.button_selectSports).performClick();
        SportPicker picker = (SportPicker) activity.getSupportFragmentManager().findFragmentByTag("SportPicker");
        // Position 1 and the code running go straight to the picker's item callback. The cancel
        // icon then closes the picker, and the wait below shows the selection came back to the
        // activity.
        picker.onItemClick(1, "running");
        picker.requireView().findViewById(R.id.image_view_icon_cancel).performClick();
        idleUntil(() -> !activity.selectedSports.isEmpty());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // isFinishing turning true is the sign that the submit went through and the screen closed.
        idleUntil(activity::isFinishing);

        // get(0) relies on this being the only event in the store.
        JsonObject event = server.state().all("events").get(0);
        assertEquals(me, event.get("authorId").getAsString());
        assertEquals("Pune 10K", event.get("title").getAsString());
        assertEquals("running", event.getAsJsonArray("sports").get(0).getAsString());
        assertEquals("Pune", event.getAsJsonObject("address").get("city").getAsString());
        // Only the year and month of the stored start date are pinned; the day and time are left
        // unchecked.
        assertTrue(event.get("eventStartDate").getAsString().startsWith("2030-12-"));
        assertTrue(activity.isFinishing());
    }
}
