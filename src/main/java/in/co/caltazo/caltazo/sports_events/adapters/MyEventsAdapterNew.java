/*
 * RecyclerView adapter that turns a list of EventItemModel objects into rows from
 * layout_my_event_item. Each row holder extends GeneralEventItemViewHolder and is built with the
 * adapter's shared session. The superclass binds the common event fields, and this holder then
 * adds the description, the entry fee and a delete button, and removes the click handler on the
 * card itself. Glide loads on the event image are cleared when a row is recycled.
 * EventItemInteractionListener declares delete, visibility and edit callbacks, each given a
 * position and the event.
 */
package in.co.caltazo.caltazo.sports_events.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.GeneralEventItemViewHolder;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import java.util.List;

import unnamed.BillingActionListener;
import unnamed.DeleteEventClickListener;

public
class MyEventsAdapterNew extends RecyclerView.Adapter<MyEventsAdapterNew.ViewHolder>
{
	public final Context                      context;
	public final List<EventItemModel>         events;
	public final EventItemInteractionListener listener;
	public final SessionV2                    session;

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		// Inflates against the parent so layout params resolve, but with attachToRoot false
		// because RecyclerView attaches the row itself.
		final View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_my_event_item, parent, false);
		return new ViewHolder(inflate, this.session);
	}
	
	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		// The position indexes the list directly, so the list must not change without a matching
		// notify call, or bind can read the wrong item or go out of range.
		holder.setEventData(this.context, this.events.get(position));
	}
	
	@Override
	public void onViewRecycled(@NonNull final ViewHolder holder) {
		super.onViewRecycled(holder);
		// Cancels any pending Glide request on the recycled row's image so a late result from an
		// earlier binding can't show up in the reused row.
		Glide.with(this.context).clear(holder.imageViewEventImage);
	}
	
	@Override
	public int getItemCount() {
		// Reads the live list size, so items added to or removed from the list show up only after
		// the adapter is notified.
		return this.events.size();
	}
	
	public
	class ViewHolder extends GeneralEventItemViewHolder
	{
		public final RelativeLayout extraContainer;
		public final TextView       descriptionText;
		public final TextView       entryFeeText;
		public final MaterialButton deleteButton;
		
		public
		ViewHolder(@NonNull final View itemView, final SessionV2 session) {
			super(itemView, session);
			
			final ImageView cardViewEventMore = itemView.findViewById(R.id.imageView_more);
			this.extraContainer    = itemView.findViewById(R.id.extraContainer);
			// Hidden when the holder is built and again on every bind, because a reused holder may
			// have had it shown by an earlier binding.
			this.extraContainer.setVisibility(View.GONE);
			this.descriptionText = itemView.findViewById(R.id.textView_Description);
			this.entryFeeText    = itemView.findViewById(R.id.textView_entryFee);
			this.deleteButton    = itemView.findViewById(R.id.button_deleteEvent);
			
			cardViewEventMore.setOnClickListener(new BillingActionListener(this, 7));
		}
		
		@Override
		public
		void setEventData(final Context context, final EventItemModel data) {
			super.setEventData(context, data);
			
			this.extraContainer.setVisibility(View.GONE);
			this.descriptionText.setText(data.getDescription());
			// A null fee shows "NA". Otherwise the text is "Rs. " followed by whatever
			// NumberFormatUtils.format returns for the fee.
			if (data.getEntryFee() == null) {
				this.entryFeeText.setText("NA");
			} else {
				this.entryFeeText.setText(String.format("Rs. %s", NumberFormatUtils.format(data.getEntryFee())));
			}
			
			// A new listener is made on each bind so it holds the event now in this row, not one
			// from an earlier binding of the reused holder.
			this.deleteButton.setOnClickListener(new DeleteEventClickListener(this, data));
			
			// Runs after super.setEventData so it overrides any click listener on the card parent.
			// Tapping the card in this list then does nothing.
			this.cardViewParentLayout.setOnClickListener(null);
		}
	}
	
	public
	interface EventItemInteractionListener
	{
		void deleteEventListener(final int position, @NonNull final EventItemModel eventItem);
		
		void toggleEventVisibilityListener(final int position, @NonNull final EventItemModel eventItem);
		
		void editEventListener(final int position, @NonNull final EventItemModel eventItem);
	}
	
	public
	MyEventsAdapterNew(final Context context, final List<EventItemModel> events, final EventItemInteractionListener listener, final SessionV2 session) {
		super();
		this.context  = context;
		this.events   = events;
		this.listener = listener;
		this.session  = session;
	}
}
