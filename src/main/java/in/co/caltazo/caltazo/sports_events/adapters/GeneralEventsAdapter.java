/*
 * Binds each event from a shared list to a GeneralEventItemViewHolder. The holder gets the session
 * when it is created and does all the field binding in setEventData. The list is kept by
 * reference, so whoever changes it must notify this adapter.
 */
package in.co.caltazo.caltazo.sports_events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.GeneralEventItemViewHolder;

import java.util.List;

public class GeneralEventsAdapter extends RecyclerView.Adapter<GeneralEventItemViewHolder> {

    public final List<EventItemModel> events;
    public final Context context;
    public final SessionV2 session;

    public GeneralEventsAdapter(Context context, List<EventItemModel> events, SessionV2 session) {
        this.context = context;
        this.events = events;
        this.session = session;

    }

    @Override
    public void onBindViewHolder(@NonNull GeneralEventItemViewHolder holder, int position) {
        // All per-row display work is delegated to the holder, so this adapter only maps position
        // to event.
        holder.setEventData(context ,events.get(position));
    }

    @NonNull
    @Override
    public GeneralEventItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GeneralEventItemViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_general_event_item,parent,false), session);
    }

    @Override
    public void onViewRecycled(@NonNull GeneralEventItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the holder's event image request so a reused row never shows a late-loading
        // picture from a previous event.
        Glide.with(context).clear(holder.imageViewEventImage);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
