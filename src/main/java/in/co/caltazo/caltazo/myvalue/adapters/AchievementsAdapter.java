/*
 * Shows a list of athlete achievements as removable rows in a RecyclerView. The adapter reads the
 * caller's list directly, so the row count and the row contents always follow that list.
 * onCreateViewHolder inflates a row, the ViewHolder looks up its views once, and onBindViewHolder
 * fills them from the model at each position. The delete icon does not change the list itself: it
 * reports the position and the DATA_ACHIEVEMENTS tag to the listener, which decides what to remove
 * and must notify the adapter afterwards.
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
import in.co.caltazo.caltazo.myvalue.models.AthleteAchievementModel;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.ViewHolder> {
    /**
     * The adapter keeps a reference to this list rather than a copy, so the caller owns it and any
     * change the caller makes appears only after the adapter is notified.
     */
    public final List<AthleteAchievementModel> achievements;
    public final OnItemRemovedListener removeListener;

    public AchievementsAdapter(List<AthleteAchievementModel> achievements, OnItemRemovedListener removeListener) {
        this.achievements = achievements;
        this.removeListener = removeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflaterUtil.inflate(parent, R.layout.athlete_data_achievement_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AthleteAchievementModel model = achievements.get(position);
        holder.teamText.setText(model.getEntityName());
        holder.roleText.setText(model.getPlayerRole());
        holder.levelText.setText(model.getAchievementType());
        holder.linkText.setText(model.getDocumentLink());
        holder.descText.setText(model.getDescription());
        // The lambda captures position as of this bind, so the listener gets the index this row
        // had when it was last bound.
        holder.deleteButton.setOnClickListener(v -> removeListener.onItemRemoved(position, OnItemRemovedListener.WHICH.DATA_ACHIEVEMENTS));
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView teamText, roleText, levelText, linkText;
        public final SocialTextView descText;
        public final ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            teamText = itemView.findViewById(R.id.team);
            roleText = itemView.findViewById(R.id.role);
            levelText = itemView.findViewById(R.id.level);
            descText = itemView.findViewById(R.id.desc);
            linkText = itemView.findViewById(R.id.link);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
