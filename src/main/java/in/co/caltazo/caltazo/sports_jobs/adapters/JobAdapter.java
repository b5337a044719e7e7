/*
 * Adapts a list of job models to a RecyclerView and picks one of two row layouts when the adapter
 * is built: a compact strip bound by JobStripViewHolder, or a full card bound by
 * GeneralJobItemViewHolder, which also gets the user and session. useStripLayout is final, so
 * every row uses the same layout. That is why onCreateViewHolder ignores viewType and
 * onBindViewHolder dispatches on the holder's runtime class. onViewRecycled clears the Glide
 * request on the holder's image, so a reused row does not show or receive the previous item's
 * picture.
 */
package in.co.caltazo.caltazo.sports_jobs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.GeneralJobItemViewHolder;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.JobStripViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

import java.util.List;

import unnamed.LayoutInflaterUtil;

public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * This is the caller's list itself, not a copy. Changes to it reach the screen only after the
     * caller notifies the adapter.
     */
    public final List<JobItemModel> items;
    public final boolean useStripLayout;
    public final User user;
    public final SessionV2 session;

    /**
     * This constructor always uses the full card layout.
     */
    public JobAdapter(Context context, List<JobItemModel> items, User user, SessionV2 session) {
        this.context = context;
        this.items = items;
        this.useStripLayout = false;
        this.user = user;
        this.session = session;
    }

    public JobAdapter(Context context, List<JobItemModel> items, boolean useStripLayout, User user, SessionV2 session) {
        this.context = context;
        this.items = items;
        this.useStripLayout = useStripLayout;
        this.user = user;
        this.session = session;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The flag is fixed for the adapter's life, so all holders it creates are of one class.
        if (useStripLayout) {
            View view = LayoutInflaterUtil.inflate(parent, R.layout.layout_job_strip_item, parent, false);
            return new JobStripViewHolder(view, context);
        } else {
            View view = LayoutInflaterUtil.inflate(parent, R.layout.layout_general_job_item, parent, false);
            return new GeneralJobItemViewHolder(view, user, session);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Each holder type keeps its image in a differently named field, so the cast decides which
        // view Glide clears.
        if (holder instanceof GeneralJobItemViewHolder) {
            Glide.with(context).clear(((GeneralJobItemViewHolder) holder).imageViewJobImage);
        } else if (holder instanceof JobStripViewHolder) {
            Glide.with(context).clear(((JobStripViewHolder) holder).circleImageViewBanner);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only these two holder classes are ever created above, so one of the branches always
        // binds.
        if (holder instanceof GeneralJobItemViewHolder) {
            ((GeneralJobItemViewHolder) holder).setJobData(context, items.get(position));
        } else if (holder instanceof JobStripViewHolder) {
            ((JobStripViewHolder) holder).bindToRecycler(items.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
