/*
 * Click handler on a selected athlete's row. It opens AthleteDataRepresentationActivity for that
 * user in the FOR_INFO instance type, using the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SelectedAthletesAdapter;
import in.co.caltazo.caltazo.core.data.models.User;

/**
 * "View profile" on a selected athlete: opens the athlete's valuation profile for information.
 */
public class MailClickListener implements View.OnClickListener {
    public final SelectedAthletesAdapter adapter;
    public final User user;
    public final int kind;

    public MailClickListener(SelectedAthletesAdapter adapter, User user, int kind) {
        this.adapter = adapter;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AthleteDataRepresentationActivity.class);
        // The target screen finds the user by the "user_id" extra and its mode by "instanceType".
        // The key strings must match what it reads.
        intent.putExtra("user_id", user.getId());
        intent.putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_INFO);
        adapter.context.startActivity(intent);
    }
}
