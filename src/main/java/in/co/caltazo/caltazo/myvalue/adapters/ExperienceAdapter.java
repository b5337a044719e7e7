/*
 * Shows athlete experience entries as removable rows, each with team, role, level, a from–to span
 * and a document link. The list is the caller's own and is read live for both its size and each
 * bind. The ViewHolder finds the row's views once per inflated row, and onBindViewHolder refills
 * them whenever a row is reused. Removal is delegated: the delete icon sends the bound position
 * and DATA_EXPERIENCE to the listener.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteExperienceModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ViewHolder> {
    public final List<AthleteExperienceModel> experiences;
    public final OnItemRemovedListener removeListener;

    public ExperienceAdapter(List<AthleteExperienceModel> experiences, OnItemRemovedListener removeListener) {
        this.experiences = experiences;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.athlete_data_experience_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AthleteExperienceModel model = experiences.get(position);
        holder.teamText.setText(model.getEntityName());
        holder.roleText.setText(model.getPlayerRole());
        holder.levelText.setText(model.getExperienceType());
        holder.fromDateText.setText(model.getFromDate());
        // A missing end date means the experience is ongoing: a null toDate shows "Present", while
        // any non-null value, even an empty one, is shown as it is.
        holder.toDateText.setText(model.getToDate() == null ? "Present" : model.getToDate());
        holder.linkText.setText(model.getDocumentLink());
        // Position is captured at bind time, so the listener gets the index this row had when it
        // was last bound.
        holder.deleteButton.setOnClickListener(v -> removeListener.onItemRemoved(position, OnItemRemovedListener.WHICH.DATA_EXPERIENCE));
    }

    @Override
    public int getItemCount() {
        return experiences.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field here is read from a view id in athlete_data_experience_item.
         */
        public final TextView teamText, roleText, levelText, fromDateText, toDateText, linkText;
        public final ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            teamText = itemView.findViewById(R.id.team);
            roleText = itemView.findViewById(R.id.role);
            levelText = itemView.findViewById(R.id.level);
            fromDateText = itemView.findViewById(R.id.from);
            toDateText = itemView.findViewById(R.id.to);
            linkText = itemView.findViewById(R.id.link);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
