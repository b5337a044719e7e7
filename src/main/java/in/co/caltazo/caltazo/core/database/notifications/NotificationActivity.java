/*
 * Hosts the notification list screen. It sets the layout and toolbar title, puts a fresh
 * NotificationFragment into the container, and makes the toolbar's up arrow behave like the back
 * button.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.fragments.NotificationFragment;

import unnamed.BaseToolbarActivity;

@AndroidEntryPoint
public class NotificationActivity extends BaseToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setToolbarTitle(getResources().getString(R.string.activity_main_botton_notifications_title));

        NotificationFragment notificationFragment = new NotificationFragment();

        // replace() swaps out whatever sits in notifContainer. onCreate runs again after a
        // configuration change, so each recreation commits a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.notifContainer, notificationFragment).commit();
    }

    /**
     * Returning true tells the toolbar the up action was handled here.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
