/*
 * Receives the result of the device address lookup and writes it into the owner it was made for.
 * Before writing it checks the owner is still live: a dialog must be attached, and an activity
 * must not be finishing. A null address, which is what a failed lookup gives, returns at once.
 */
package unnamed;

import android.location.Address;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;

/**
 * The device's current address (LocationManager.getCurrentAddress). CreateEventActivity: it fills
 * the event's address fields. A failed lookup leaves the fields for the user to fill.
 */
public class CurrentAddressListener implements OnCompleteListener<Address> {
    public final Object owner;
    public final int kind;

    public CurrentAddressListener(Object owner) {
        // The one-argument form passes kind 0.
        this(owner, 0);
    }

    public CurrentAddressListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Address address, Throwable error) {
        if (address == null) return;
        // isAdded keeps the address from being written into a dialog that was dismissed before the
        // lookup finished.
        if (owner instanceof BasicProfileUpdateDialog && ((BasicProfileUpdateDialog) owner).isAdded()) {
            // BasicProfileUpdateDialog without a stored address: the current one fills the form.
            ((BasicProfileUpdateDialog) owner).addressViewHolder.setAddress(address);
            return;
        }
        if (owner instanceof CreateEventActivity && !((CreateEventActivity) owner).isFinishing()) {
            ((CreateEventActivity) owner).addressViewHolder.setAddress(address);
        }
    }
}
