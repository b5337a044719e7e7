/*
 * Shows job requests in a RecyclerView, where every row is a JobRequestStripViewHolder inflated
 * from the same layout. useStripLayout does not pick a layout here. It is passed to the holder,
 * which reads it as useRoundedCard and chooses between rounded corners and a flat card. Each
 * holder receives the listener when it is created, and onBindViewHolder also passes the adapter
 * position so the holder's click handlers can report both the request and where it sits.
 */
package in.co.caltazo.caltazo.sports_jobs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.JobRequestStripViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

import java.util.List;

public class JobRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<JobRequestItemModel> jobRequests;
    public final Context context;
    public final ListItemInteractionListener<JobRequestItemModel> listener;
    public final boolean useStripLayout;

    /**
     * @param jobRequests list of job requests
     * @param context     context of use
     * @param listener    implementation of {@link ListItemInteractionListener} to support events
     */
    public JobRequestAdapter(@NonNull List<JobRequestItemModel> jobRequests, @NonNull Context context,
                             @NonNull ListItemInteractionListener<JobRequestItemModel> listener) {
        this.jobRequests = jobRequests;
        this.context = context;
        // The short constructor gives flat cards with no rounding.
        this.useStripLayout = false;
        this.listener = listener;
    }

    /**
     * @param jobRequests list of job requests
     * @param context     context of use
     * @param listener    implementation of {@link ListItemInteractionListener} to support events
     */
    public JobRequestAdapter(@NonNull List<JobRequestItemModel> jobRequests, @NonNull Context context, boolean useStripLayout,
                             @NonNull ListItemInteractionListener<JobRequestItemModel> listener) {
        this.jobRequests = jobRequests;
        this.context = context;
        this.useStripLayout = useStripLayout;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return jobRequests.size();
    }

    /**
     * Casting without a check holds because onCreateViewHolder only ever creates
     * JobRequestStripViewHolder. The position passed on is the one current at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((JobRequestStripViewHolder) holder).bindToRecycler(jobRequests.get(position), position);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves adding it to RecyclerView.
        return new JobRequestStripViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_job_request_recycler_item, parent, false), context,
                useStripLayout, listener);
    }
}
