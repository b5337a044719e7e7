/*
 * Entry screen for the valuation feature: it checks the session, turns away non-athlete users, and
 * validates a VIEW deep link before showing MyValueFragment. Non-VIEW launches skip the link
 * checks.
 */
package in.co.caltazo.caltazo.myvalue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.exceptions.InsufficientDataException;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

public class MyValueActivity extends SessionActivity implements ScreenAnalytics {

    private static final String TAG = "MyValueActivity";

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops setup early when no active session is available.
        if (notHasActiveSession()) return;

        setContentView(R.layout.activity_my_value);
        setToolbarTitle(getResources().getString(R.string.activity_main_side_my_value_title));

        // A missing user or category is let through; only a known non-athlete category closes the
        // screen.
        if (getActiveUser() != null && getActiveUser().getCategory() != null
                && getActiveUser().getCategory() != UserCategory.ATHLETE.getCategoryNumericCode()) {
            Toast.makeText(this, "Only available for athletes", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        try {
            // Only VIEW intents are validated; the scheme and host must be in the configured sets
            // and the path must start with "/myvalue/home", so "/myvalue/home/x" passes while
            // "/myvalue" fails.
            if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                if (getIntent().getData() == null) {
                    throw new InsufficientDataException("no valid data found");
                } else {
                    Uri data = getIntent().getData();
                    if (data.getScheme() == null || data.getHost() == null ||
                            !AppConfiguration.VALID_DEEPLINK_SCHEMES.contains(data.getScheme()) ||
                            !AppConfiguration.VALID_DEEPLINK_HOSTS.contains(data.getHost())) {
                        throw new InsufficientDataException("no valid scheme or host found");
                    } else if (!data.getPath().startsWith("/myvalue/home")) {
                        throw new InsufficientDataException("no valid path found");
                    }
                }
            }
        } catch (Exception e) {
            // Any parse failure, including one raised by a missing path, is logged and setup stops
            // without adding the fragment.
            Log.e(TAG, "onCreate: error parsing intent", e);
            return;
        }

        // The fragment is added only on first creation; after a restore the fragment manager
        // re-creates it, and adding again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.myValueViewContainer, new MyValueFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "myvalue_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return TAG;
    }
}
