/*
 * Passes a tapped job request row's position and request to the holder's listener, if one is set.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.JobRequestStripViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

/**
 * A tap on a job request row: hands the request to the list's listener.
 */
public class RequestCardClickListener implements View.OnClickListener {
    public final JobRequestStripViewHolder holder;
    /**
     * The position is captured at bind time, so the listener receives the row's position from
     * then, not necessarily its place at tap time.
     */
    public final int position;
    public final JobRequestItemModel request;

    public RequestCardClickListener(JobRequestStripViewHolder holder, int position, JobRequestItemModel request) {
        this.holder = holder;
        this.position = position;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (holder.listener != null) holder.listener.onItemClick(position, request);
    }
}
