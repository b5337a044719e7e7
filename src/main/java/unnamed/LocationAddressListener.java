/*
 * Completion callback for the address lookup on the job-creation screen. It hands a found address
 * to the activity's address holder.
 */
package unnamed;

import android.location.Address;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * CreateJobActivity: the device's current address fills the job's address fields. A failed lookup
 * leaves the fields for the user to fill.
 */
public class LocationAddressListener implements OnCompleteListener<Address> {
    public final CreateJobActivity activity;

    public LocationAddressListener(CreateJobActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Address address, Throwable error) {
        // A null address or a finishing activity skips the update, and the holder keeps whatever
        // was entered.
        if (address != null && !activity.isFinishing()) activity.addressHolder.setAddress(address);
    }
}
