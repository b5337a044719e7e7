/*
 * Shows one row per sponsorship contract, with the athlete's name, sport and picture plus the
 * contract's status, duration, negotiated amount and start and end dates. onBindViewHolder reads
 * everything from the Contract at that position and formats numbers and dates with the app's
 * locale, currency formatter and date utilities. Tapping a row passes this adapter and the
 * contract to ContractClickListener.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.model.Contract;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

import unnamed.ContractClickListener;
import unnamed.LayoutInflaterUtil;

public class SponsoredAthletesAdapter extends RecyclerView.Adapter<SponsoredAthletesAdapter.ViewHolder> {
    public final List<Contract> contracts;
    public final Context context;

    public SponsoredAthletesAdapter(Context context, List<Contract> contracts) {
        this.contracts = contracts;
        this.context = context;
    }

    @NonNull
    @Override
    public SponsoredAthletesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflaterUtil.inflate(parent, R.layout.val_sponsered_athlete_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SponsoredAthletesAdapter.ViewHolder holder, int position) {

        Contract contract = contracts.get(position);

        holder.nameText.setText(contract.getAthlete().getName());

        holder.sportText.setText(contract.getAthlete().getPrimarySport());

        // Underscores in the status become spaces for display; for example "TERMS_ACCEPTED" is
        // shown as "TERMS ACCEPTED".
        holder.statusText.setText(contract.getStatus().replace("_", " "));

        // load profile image
        if (contract.getAthlete().getProfilePic().isEmpty()) {
            // Cancels any Glide load still pending on this recycled view, so that an earlier
            // request cannot replace the default picture set on the next line.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(ProfilePicUtils.getDefaultProfilePicForCategory(826));
        } else {
            Glide.with(context).load(contract.getAthlete().getProfilePic()).into(holder.avatar);
        }

        // Duration is inserted into a format string resource using the app locale, so the numerals
        // follow that locale.
        holder.durationText.setText(String.format(CaltaZo.getLocale(), context.getString(R.string.val_sponsored_athlete_item_m_duration_format_months), contract.getDuration()));

        // The negotiated amount is held as a string and parsed to a double before currency
        // formatting, e.g. "5000" becomes 5000.0 and is then formatted as currency. A non-numeric
        // string makes parseDouble throw NumberFormatException.
        holder.amountText.setText(CaltaZo.getCurrencyFormatter().format(Double.parseDouble(contract.getNegotiated_amount())));

        // A date is formatted only when its timestamp is present. Otherwise the text is cleared.
        if (contract.getStartTimestamp() != null) {
            // The boxed timestamp is unwrapped with longValue and rendered as a date-only value
            // with the month name.
            holder.startText.setText(DateTimeUtils.getDateFromTimeStamp(DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.getFormat(), contract.getStartTimestamp().longValue()));
        } else {
            holder.startText.setText("");
        }

        if (contract.getEndTimestamp() != null) {
            holder.endText.setText(DateTimeUtils.getDateFromTimeStamp(DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME_SLASH.getFormat(), contract.getEndTimestamp().longValue()));
        } else {
            // Setting empty text explicitly stops a recycled row from showing the previous
            // contract's end date.
            holder.endText.setText("");
        }

        // Each bind attaches a new listener so that the click refers to this row's contract.
        holder.itemView.setOnClickListener(new ContractClickListener(SponsoredAthletesAdapter.this, contract));
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    /**
     * Holds the row's views, each looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView nameText;
        public final TextView sportText;
        public final TextView statusText;
        public final TextView durationText;
        public final TextView amountText;
        public final TextView startText;
        public final TextView endText;

        public ViewHolder(@NonNull View view) {
            super(view);
            avatar = view.findViewById(R.id.profilePic);
            nameText = view.findViewById(R.id.name);
            sportText = view.findViewById(R.id.sport);
            statusText = view.findViewById(R.id.status);
            durationText = view.findViewById(R.id.duration);
            amountText = view.findViewById(R.id.amount);
            startText = view.findViewById(R.id.start);
            endText = view.findViewById(R.id.end);
        }
    }
}
