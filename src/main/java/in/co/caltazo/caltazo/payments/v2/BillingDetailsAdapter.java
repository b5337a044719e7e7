/*
 * Lists CartItem rows, each with a name and a total, in a RecyclerView. The adapter stores the
 * list reference it is given and reads its size and elements on demand, so the caller's list is
 * what gets displayed. Rows are inflated from billing_details_item and bound by position.
 */
package in.co.caltazo.caltazo.payments.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.payments.CartItem;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class BillingDetailsAdapter extends RecyclerView.Adapter<BillingDetailsAdapter.BillingDetailsViewHolder> {

    public final List<CartItem> items;
    public final Context context;

    public BillingDetailsAdapter(Context context, List<CartItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BillingDetailsViewHolder holder, int position) {
        CartItem item = items.get(position);
        // A total of exactly zero shows N/A instead of a formatted zero; every other total goes
        // through the shared currency format.
        holder.itemValueView.setText(item.getTotalAmount() == 0 ? "N/A" : BillingDetailsViewHolder.currencyFormat.format(item.getTotalAmount()));
        holder.itemNameView.setText(item.getName());
    }

    @NonNull
    @Override
    public BillingDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.billing_details_item, parent, false);
        return new BillingDetailsViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class BillingDetailsViewHolder extends RecyclerView.ViewHolder{

        public TextView itemNameView;
        public TextView itemValueView;
        /**
         * Created once when the class loads and shared by every holder, so all rows use the Indian
         * English currency format whatever the device locale.
         */
        public static final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));

        public BillingDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.item_name);
            itemValueView = itemView.findViewById(R.id.item_value);
        }
    }
}
