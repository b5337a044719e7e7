/*
 * Lists sponsorship contracts in a RecyclerView, one row per Contract in the list given to the
 * constructor. Each bind shows the sponsor's name and picture. It then fills the start, duration,
 * amount and comment views according to the status string, and wires the more button to open and
 * close an extra section. The list is held by reference, so changes made to it appear only after
 * the adapter is notified.
 */
package in.co.caltazo.caltazo.Valuation.AthleteSide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.model.Contract;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class SponsorshipContractAdapter extends RecyclerView.Adapter<SponsorshipContractAdapter.ViewHolder> {
    public final Context context;
    public final List<Contract> contracts;

    public SponsorshipContractAdapter(Context context, List<Contract> contracts, String tag) {
        this.context = context;
        this.contracts = contracts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflaterUtil.inflate(parent, R.layout.val_athlete_contract_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Contract sponsor = contracts.get(position);
        holder.nameView.setText(sponsor.getSponsor().getName());

        //Setting Profile picture.
        if (!sponsor.getSponsor().getProfilePic().isEmpty())
            Glide.with(context).load(sponsor.getSponsor().getProfilePic()).into(holder.profilePicView);
        else {
            // Clearing cancels any Glide load still pending for a reused row, so an earlier
            // sponsor's image cannot replace the default picture set next. An empty picture string
            // takes this branch; a null one would throw on isEmpty.
            Glide.with(context).clear(holder.profilePicView);
            holder.profilePicView.setImageResource(ProfilePicUtils.getDefaultProfilePicForCategory(sponsor.getSponsor().getCategory()));
        }

        holder.statusView.setText(sponsor.getStatus());
        // Statuses are matched as exact strings. INITIATED shows NA placeholders. The other three
        // known statuses show the creation date, duration and negotiated amount, and differ only
        // in the comment. Any other status leaves these four views with whatever a reused row last
        // bound.
        if (sponsor.getStatus().equals("INITIATED")) {
            holder.startView.setText("NA");
            holder.durationView.setText("NA");
            holder.amountView.setText("NA");
            holder.commentView.setText(R.string.val_athlete_contract_item_status_initiated_comment_txt);
        } else if (sponsor.getStatus().equals("IN_PROGRESS")) {
            holder.startView.setText(sponsor.getCreatedAt());
            holder.durationView.setText(String.valueOf(sponsor.getDuration()));
            holder.amountView.setText(sponsor.getNegotiated_amount());
            holder.commentView.setText(R.string.val_athlete_contract_item_status_in_progress_comment_txt);
        } else if (sponsor.getStatus().equals("NEGOTIATED")) {
            holder.startView.setText(sponsor.getCreatedAt());
            holder.durationView.setText(String.valueOf(sponsor.getDuration()));
            holder.amountView.setText(sponsor.getNegotiated_amount());
            holder.commentView.setText(R.string.val_athlete_contract_item_status_negotiated_comment_txt);
        } else if (sponsor.getStatus().equals("COMPLETED")) {
            holder.startView.setText(sponsor.getCreatedAt());
            holder.durationView.setText(String.valueOf(sponsor.getDuration()));
            holder.amountView.setText(sponsor.getNegotiated_amount());
            holder.commentView.setText(R.string.val_athlete_contract_item_status_completed_comment_txt);
        }

        //Setup more option.
        holder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state lives only in the view's visibility and is not reset in
                // onBindViewHolder, so a reused row keeps the open or closed state it had before.
                if (holder.extraLayout.getVisibility() == View.VISIBLE)
                    holder.extraLayout.setVisibility(View.GONE);
                else
                    holder.extraLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    /**
     * Looks up each child view once, when the row is created, so later binds reuse these
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profilePicView, moreView;
        public TextView nameView, statusView, startView, durationView, amountView, commentView;
        public LinearLayout extraLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            profilePicView = itemView.findViewById(R.id.profilePic);
            moreView = itemView.findViewById(R.id.more);
            nameView = itemView.findViewById(R.id.name);
            statusView = itemView.findViewById(R.id.status);
            startView = itemView.findViewById(R.id.start);
            durationView = itemView.findViewById(R.id.duration);
            amountView = itemView.findViewById(R.id.amount);
            commentView = itemView.findViewById(R.id.comment);
            extraLayout = itemView.findViewById(R.id.extra_layout);
        }
    }
}
