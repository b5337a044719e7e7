/*
 * Base activity for the user profile screen that injects its members at most once. The constructor
 * registers a listener, built with this activity and 10, for when a context becomes available.
 * inject() asks the activity's component for the profile injector and applies it to this activity.
 */
package in.co.caltazo.caltazo.ui.userprofile;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import in.co.caltazo.caltazo.SessionActivity;

import unnamed.ActivityContextListener;

public abstract class Hilt_UserProfileActivity
        extends SessionActivity {

    public boolean injected = false;

    public Hilt_UserProfileActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 10));
    }

    @Override
    public void inject() {
        // The flag is set before the injector runs, so later calls do nothing even if the first
        // injection threw.
        if (!injected) {
            injected = true;
            ((UserProfileActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectUserProfileActivity(UnsafeCasts.<UserProfileActivity>unsafeCast(this));
        }
    }
}
