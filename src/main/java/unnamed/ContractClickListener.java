/*
 * Starts SponsoredAthleteActivity for the contract's athlete from a row in the sponsored athletes
 * list, using the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SponsoredAthletesAdapter;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SponsoredAthleteActivity;
import in.co.caltazo.caltazo.Valuation.model.Contract;

/**
 * A sponsored athlete's contract row: opens that athlete's details.
 */
public class ContractClickListener implements View.OnClickListener {
    public final SponsoredAthletesAdapter adapter;
    public final Contract contract;

    public ContractClickListener(SponsoredAthletesAdapter adapter, Contract contract) {
        this.adapter = adapter;
        this.contract = contract;
    }

    @Override
    public void onClick(View v) {
        // A contract without an athlete has no id to open, so the click is ignored.
        if (contract.getAthlete() == null) return;
        Intent intent = new Intent(adapter.context, SponsoredAthleteActivity.class);
        intent.putExtra("user_id", contract.getAthlete().get_id());
        // The receiving screen gets the athlete id under "user_id" and the FOR_INFO instance type
        // under "instanceType"; these exact keys must match what it reads.
        intent.putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_INFO);
        adapter.context.startActivity(intent);
    }
}
