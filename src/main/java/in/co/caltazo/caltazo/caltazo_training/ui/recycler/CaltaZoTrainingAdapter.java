/*
 * Adapts a list of training items to a RecyclerView in which every row of one adapter uses the
 * same layout. That layout is chosen by the SATRecyclerType passed to the constructor, not by
 * viewType. onCreateViewHolder inflates the layout for that type, and onBindViewHolder identifies
 * the holder class and passes it the item and listener after unchecked casts. T must therefore
 * match the type: VideoModel for RECOMMENDED, INTERVIEW and DETAILED_VIDEO, CourseModel for
 * COURSES, SeasonModel for SEASON, and ModuleModel for both module types. A mismatched item fails
 * with ClassCastException when its row is bound.
 */
package in.co.caltazo.caltazo.caltazo_training.ui.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.BookmarkedOrRecommendedVideoViewHolder;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.CourseViewHolder;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.DetailedVideoViewHolder;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.InterviewViewHolder;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.ModuleViewHolder;
import in.co.caltazo.caltazo.caltazo_training.ui.recycler.viewHolders.SeasonViewHolder;

import java.util.List;

public class CaltaZoTrainingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied; callers change this list and then notify the adapter.
     */
    public final List<T> items;
    public final Context context;
    public final SATRecyclerType type;
    /**
     * May be null; it is passed unchanged to each holder.
     */
    public final ListItemInteractionListener<T> listener;

    public CaltaZoTrainingAdapter(@NonNull final List<T> items, @NonNull final Context context, @NonNull final SATRecyclerType type, @Nullable final ListItemInteractionListener<T> listener) {
        this.items = items;
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's runtime class, which onCreateViewHolder fixed from type. Note
        // that the video and recommendation holders take the item before the position, while the
        // others take the position first.
        if (holder instanceof DetailedVideoViewHolder) {
            ((DetailedVideoViewHolder) holder).bindToRecycler((VideoModel) items.get(position), position, (ListItemInteractionListener<VideoModel>) listener);
        } else if (holder instanceof InterviewViewHolder) {
            ((InterviewViewHolder) holder).bindToRecycler(position, (VideoModel) items.get(position), (ListItemInteractionListener<VideoModel>) listener);
        } else if (holder instanceof CourseViewHolder) {
            ((CourseViewHolder) holder).bindToRecycler(position, (CourseModel) items.get(position), (ListItemInteractionListener<CourseModel>) listener);
        } else if (holder instanceof SeasonViewHolder) {
            ((SeasonViewHolder) holder).bindToRecycler(position, (SeasonModel) items.get(position), (ListItemInteractionListener<SeasonModel>) listener);
        } else if (holder instanceof ModuleViewHolder) {
            ((ModuleViewHolder) holder).bindToRecycler(position, (ModuleModel) items.get(position), (ListItemInteractionListener<ModuleModel>) listener);
        } else if (holder instanceof BookmarkedOrRecommendedVideoViewHolder) {
            ((BookmarkedOrRecommendedVideoViewHolder) holder).bindToRecycler((VideoModel) items.get(position), position, (ListItemInteractionListener<VideoModel>) listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Switches on the adapter's type and ignores viewType. getItemViewType is not overridden,
        // so every row reports the same view type and shares one layout.
        switch (this.type) {
            case INTERVIEW:
                return new InterviewViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_interview_recycler_item, parent, false)
                );
            case COURSES:
                return new CourseViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_course_recycler_item, parent, false)
                );
            case SEASON:
                return new SeasonViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_season_recycler_item, parent, false)
                );
            case MODULE:
                return new ModuleViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_module_recycler_item, parent, false)
                );
            // Uses the same holder as MODULE but inflates a horizontal layout.
            case MODULE_HORIZONTAL:
                return new ModuleViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_module_horizontal_recycler_item, parent, false)
                );
            case RECOMMENDED:
                return new BookmarkedOrRecommendedVideoViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_recommendation_video_recycler_item, parent, false)
                );
            case DETAILED_VIDEO:
                return new DetailedVideoViewHolder(
                        LayoutInflater.from(context)
                                .inflate(R.layout.layout_caltazo_training_detailed_video_recycler_item, parent, false)
                );
            // Every enum constant has a case above, so this branch is never reached for a non-null
            // type.
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row kinds an adapter can be built for; each constant maps to one layout in
     * onCreateViewHolder.
     */
    public enum SATRecyclerType {
        RECOMMENDED,
        COURSES,
        INTERVIEW,
        SEASON,
        MODULE,
        MODULE_HORIZONTAL,
        DETAILED_VIDEO
    }
}
