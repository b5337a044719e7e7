/*
 * Shows each UserCategory as a grid cell with an image and a name, and reports taps to the
 * listener. onCreateViewHolder inflates the item layout. onBindViewHolder looks up a drawable for
 * the category's numeric code through ProfilePicUtils, loads it with Glide and sets the category's
 * name. The constructor keeps the given list itself, so a caller that changes the list must notify
 * the adapter.
 */
package in.co.caltazo.caltazo.discoveryandexplore.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.UserCategory;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.util.ProfilePicUtils;

import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ViewHolder> {
    public final List<UserCategory> categories;
    public final ListItemInteractionListener<UserCategory> listener;
    public final Context context;

    public ExploreAdapter(Context context, List<UserCategory> categories,
                             ListItemInteractionListener<UserCategory> listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind replaces the click listener, so a recycled holder reports the position and
        // item it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(position, categories.get(position));
        });

        // The category's numeric code picks a drawable resource ID, which Glide then loads into
        // the cell's image.
        int resourceId = ProfilePicUtils.getDetailedProfilePicForCategory(categories.get(position)
                .getCategoryNumericCode());

        Glide.with(context)
                .load(resourceId)
                .into(holder.imageView);

        holder.textView.setText(categories.get(position).getCategoryNameResource());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, because RecyclerView
        // adds the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.explore_fragment_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Finds the image and text views once per holder, so binding does not search the item's view
     * tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
