/*
 * Shows athlete rankings as removable rows of team, rank and document link. The caller's list is
 * held and read directly for the count and for binding. The delete icon passes the bound position
 * with DATA_RANKINGS to the listener, which owns both the removal and the follow-up notify.
 */
package in.co.caltazo.caltazo.myvalue.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnItemRemovedListener;
import in.co.caltazo.caltazo.myvalue.models.AthleteRankModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class RankingsAdapter extends RecyclerView.Adapter<RankingsAdapter.ViewHolder> {
    /**
     * This list is owned by the caller, and edits to it reach the screen only after the adapter is
     * notified.
     */
    public final List<AthleteRankModel> rankings;
    public final OnItemRemovedListener removeListener;

    public RankingsAdapter(List<AthleteRankModel> rankings, OnItemRemovedListener removeListener) {
        this.rankings = rankings;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AwardsAdapter inflates this same layout and hides its rank view, but this adapter never
        // sets the rank view's visibility, so it keeps the layout's own setting.
        return new ViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.athlete_data_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AthleteRankModel model = rankings.get(position);
        holder.teamText.setText(model.getEntityName());
        holder.rankText.setText(model.getPlayerRank());
        holder.linkText.setText(model.getDocumentLink());
        // The index given to the listener is the position at this bind, captured by the lambda.
        holder.deleteButton.setOnClickListener(v -> removeListener.onItemRemoved(position, OnItemRemovedListener.WHICH.DATA_RANKINGS));
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView teamText, rankText, linkText;
        public final ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            teamText = itemView.findViewById(R.id.team);
            rankText = itemView.findViewById(R.id.rank);
            linkText = itemView.findViewById(R.id.link);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
