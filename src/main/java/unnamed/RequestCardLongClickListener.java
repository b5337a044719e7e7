/*
 * Sends a long press on a job request row to the holder's listener, with the bound position, the
 * request and the view that was pressed.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.JobRequestStripViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

/**
 * A long press on a job request row: hands the request and the pressed view to the list's listener.
 */
public class RequestCardLongClickListener implements View.OnLongClickListener {
    public final JobRequestStripViewHolder holder;
    /**
     * The position is fixed at bind time, like the request, so it is not re-read when the press
     * happens.
     */
    public final int position;
    public final JobRequestItemModel request;

    public RequestCardLongClickListener(JobRequestStripViewHolder holder, int position, JobRequestItemModel request) {
        this.holder = holder;
        this.position = position;
        this.request = request;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false when no listener is set leaves the press unconsumed, so default
        // long-press handling can proceed; returning true after the call marks it handled.
        if (holder.listener == null) return false;
        holder.listener.onItemLongClick(position, request, v);
        return true;
    }
}
