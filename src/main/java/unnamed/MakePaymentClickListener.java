/*
 * Click handler that builds a one-item cart for the contract amount. It then opens BillingActivity
 * for a result, passing the item, the row position and a deal type in the extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SelectedAthletesAdapter;
import in.co.caltazo.caltazo.Valuation.SponsorSide.Models;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.payments.v1.BillingActivity;
import in.co.caltazo.caltazo.payments.v1.CartItemModel;

/**
 * "Make payment" on a contract whose terms the athlete accepted: checks out the contract amount.
 */
public class MakePaymentClickListener implements View.OnClickListener {
    public final SelectedAthletesAdapter adapter;
    public final Models.SelectedAthleteModel model;
    public final int position;
    public final User user;

    public MakePaymentClickListener(SelectedAthletesAdapter adapter, Models.SelectedAthleteModel model, int position, User user) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        double amount;
        try {
            amount = Double.parseDouble(model.getContractAmount());
        } catch (Exception e) {
            // A null or unparsable amount becomes 0, so "abc" gives 0.0 while "1500" gives 1500.0,
            // and checkout still opens.
            amount = 0;
        }
        CartItemModel item = new CartItemModel();
        // The athlete's name is placed into the localized title template.
        item.setItemTitle(String.format(adapter.context.getString(R.string.val_selected_athlete_item_item_title_txt_sponsorship_payment), user.getName()));
        item.setItemQuantity(1);
        item.setAmount(amount);
        // With a quantity of 1, the total and the price per piece are the same figure.
        item.setPricePerPiece(amount);
        // The contract id travels in the description field.
        item.setItemDescription(model.getContractId());
        Bundle bundle = new Bundle();
        bundle.putInt("deal_type", 130);
        // The row position goes with the request alongside the serialized cart item.
        bundle.putInt("position", position);
        bundle.putSerializable("cart_item", item);
        // The next line casts adapter.context to Activity for startActivityForResult, which throws
        // ClassCastException for any other context.
        Intent intent = new Intent(adapter.context, BillingActivity.class);
        intent.putExtras(bundle);
        ((Activity) adapter.context).startActivityForResult(intent, SelectedAthletesAdapter.SPONSORSHIP_PAYMENT_REQUEST);
    }
}
