/*
 * Grants location permission and simulates a GPS fix, then opens the picker in city mode. The
 * search intent the picker starts for a result is replayed in a real AutocompleteActivity, where a
 * typed query and a tap on the first suggestion produce a result. That result is handed back to
 * the picker, and the test checks the picker finished with RESULT_OK and the parsed city, state
 * and pincode. The DeviceFusedLocation shadow, registered through @Config, makes the fused client
 * read from the same location manager that the fix is simulated into.
 */
package in.co.caltazo.caltazo.core.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.location.core.models.Name;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picker takes the device's location, and the place searched for near it comes back with its address parts. */
@Config(shadows = LocationPickerActivityTest.DeviceFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class LocationPickerActivityTest extends AppTest {

    /** The fused provider needs Google Play services: here it answers with the device's last known GPS fix. */
    @Implements(LocationServices.class)
    public static class DeviceFusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // The manager is captured once, but each proxied call reads the last known GPS fix at
            // call time, so a fix simulated after the client is created is still returned.
            android.location.LocationManager device = context.getSystemService(android.location.LocationManager.class);
            // The dynamic proxy answers every method of the client interface in the same way, with
            // an already-completed task that holds that location.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class},
                    (proxy, method, args) -> Tasks.forResult(device.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)));
        }
    }

    @Test
    public void picksSearchedPlaceNearDevice() throws Exception {
        signIn("Explorer", "9000000980");
        // Both permissions are granted up front, so the picker's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        // simulateLocation records this fix as the manager's last known location, which the shadow
        // above then returns.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);

        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, LocationPickerActivity.Companion.getStartIntent(
                RuntimeEnvironment.getApplication(), LocationPickerActivity.Mode.PICK_CITY, R.string.insufficient_data)).setup().get();
        // Peeking leaves the intent queued. The next line takes it off the queue along with its
        // request code.
        idleUntil(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult search = shadowOf(picker).getNextStartedActivityForResult();

        // A copy of the picker's search intent starts the autocomplete screen with the same
        // request the picker made.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, new Intent(search.intent)).setup().get();
        // The autocomplete root holds the query field as its first child and the suggestion list
        // as its second. For example, typing "mys" and clicking row 0 selects the first suggestion
        // for that query.
        ViewGroup screen = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText("mys");
        shadowOf((ListView) screen.getChildAt(1)).performItemClick(0);
        // This delivers the autocomplete screen's result code and intent to the picker, as if the
        // started activity had returned. It is matched through the original request intent.
        shadowOf(picker).receiveResult(search.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        idleUntil(picker::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result intent is parsed with its own getResultFromIntent, and the location
        // inside it carries the address parts.
        in.co.caltazo.location.core.models.Location place = LocationPickerActivity.Companion.getResultFromIntent(shadowOf(picker).getResultIntent()).getLocation();
        assertEquals(new Name("Mysuru", "Mysuru"), place.getCity());
        assertEquals(new Name("Karnataka", "KA"), place.getState());
        assertEquals("570001", place.getPincode());
    }
}
