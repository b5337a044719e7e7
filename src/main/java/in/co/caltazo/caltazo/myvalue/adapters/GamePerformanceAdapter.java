/*
 * Shows an athlete's game performances as removable rows with team, description, role, type and
 * document link. The adapter keeps a reference to the caller's list and reads it for the item
 * count and at each bind, so the caller must notify the adapter after changing it. Each row's
 * delete icon reports the bound position and DATA_GAMEPERFORMANCE to the listener, and the list
 * itself is never edited here.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteGamePerformanceModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class GamePerformanceAdapter extends RecyclerView.Adapter<GamePerformanceAdapter.ViewHolder> {
    public final List<AthleteGamePerformanceModel> performances;
    public final OnItemRemovedListener removeListener;

    public GamePerformanceAdapter(List<AthleteGamePerformanceModel> performances, OnItemRemovedListener removeListener) {
        this.performances = performances;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.athlete_data_performance_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AthleteGamePerformanceModel model = performances.get(position);
        holder.teamText.setText(model.getEntityName());
        holder.descriptionText.setText(model.getDescription());
        holder.roleText.setText(model.getPlayerRole());
        holder.typeText.setText(model.getPerformanceType());
        holder.linkText.setText(model.getDocumentLink());
        // Every bind replaces the click listener, so a recycled row reports the position it was
        // last bound to, not the one it had before.
        holder.deleteButton.setOnClickListener(v -> removeListener.onItemRemoved(position, OnItemRemovedListener.WHICH.DATA_GAMEPERFORMANCE));
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return performances.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView teamText, descriptionText, roleText, typeText, linkText;
        public final ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            teamText = itemView.findViewById(R.id.team);
            // The description is shown in the view with id text, not in one named after it.
            descriptionText = itemView.findViewById(R.id.text);
            roleText = itemView.findViewById(R.id.role);
            typeText = itemView.findViewById(R.id.type);
            linkText = itemView.findViewById(R.id.link);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
