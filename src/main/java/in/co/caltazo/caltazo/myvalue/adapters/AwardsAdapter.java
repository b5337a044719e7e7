/*
 * Shows athlete awards as removable rows, reusing the ranking row layout with its rank field
 * hidden. The caller's list is read in place for both the count and the contents. Binding copies
 * the award name and document link into the row, and the delete icon passes the bound position
 * with DATA_AWARDS to the listener, which does the removal.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteAwardModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class AwardsAdapter extends RecyclerView.Adapter<AwardsAdapter.ViewHolder> {
    public final List<AthleteAwardModel> awards;
    public final OnItemRemovedListener removeListener;

    public AwardsAdapter(List<AthleteAwardModel> awards, OnItemRemovedListener removeListener) {
        this.awards = awards;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the same layout RankingsAdapter inflates, which is why each holder here has a
        // rank view.
        return new ViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.athlete_data_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AthleteAwardModel model = awards.get(position);
        holder.teamText.setText(model.getAwardName());
        // Awards have no rank, so the rank view is collapsed on every bind, and this adapter never
        // shows it again.
        holder.rankText.setVisibility(View.GONE);
        holder.linkText.setText(model.getDocumentLink());
        holder.deleteButton.setOnClickListener(v -> removeListener.onItemRemoved(position, OnItemRemovedListener.WHICH.DATA_AWARDS));
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so onBindViewHolder is never called.
        return awards.size();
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
