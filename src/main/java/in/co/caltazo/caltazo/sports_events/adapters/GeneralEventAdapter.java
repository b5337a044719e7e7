/*
 * Binds sports events to card rows, either from a list or, in view mode 1, as one event set
 * through setSingleEventdata. onBindViewHolder picks the item for the mode and fills title,
 * description, author, place, sport, fee, prize and a start/end date block. It also attaches click
 * listeners that get this adapter and the item. Clicks for "interested" and "discussion" go
 * through separate listener classes, and the public EventItemInteractionListener field is
 * available to them. Fields are public so those classes can read them.
 */
package in.co.caltazo.caltazo.sports_events.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import java.util.List;

import unnamed.EventAuthorClickListener;
import unnamed.EventDiscussionClickListener;
import unnamed.FaqClickListener;
import unnamed.InterestedClickListener;
import unnamed.LayoutInflaterUtil;
import unnamed.MoreOptionsClickListener;
import unnamed.SuggestionProfileClickListener;

public class GeneralEventAdapter extends RecyclerView.Adapter<GeneralEventAdapter.ViewHolder> {

    public final Context context;
    public final List<EventItemModel> events;
    public final EventItemInteractionListener listener;
    /**
     * Read by each ViewHolder as it is created, and changes the interested button's label for
     * every row of this adapter.
     */
    public final boolean showRemoveButton;
    public final SessionV2 session;
    /**
     * Only used when viewMode is 1; it must be set before the first bind, or binding reads a null
     * item.
     */
    public EventItemModel singleEvent;

    /**
     * Chooses between one fixed event (mode 1) and the list.
     */
    public int viewMode;

    public GeneralEventAdapter(@NonNull Context context, @NonNull List<EventItemModel> events, int viewMode,
                               @NonNull EventItemInteractionListener listener, boolean showRemoveButton, SessionV2 session) {
        this.context = context;
        this.events = events;
        this.viewMode = viewMode;
        this.listener = listener;
        this.showRemoveButton = showRemoveButton;
        this.session = session;
    }

    @Override
    public int getItemCount() {
        // Mode 1 shows only the single event set through setSingleEventdata
        if (viewMode == 1) {
            return 1;
        }
        return events.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtil.inflate(parent, R.layout.general_events_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EventItemModel item;
        // In mode 1 the position is ignored and every bind uses singleEvent.
        if (viewMode == 1) {
            item = singleEvent;
        } else {
            item = events.get(position);
        }

        // A new listener is attached on each bind because holders are reused for different items.
        holder.moreOptions.setOnClickListener(new MoreOptionsClickListener(this, holder, item));

        // Initializing all the views with data
        String imageUrl = item.getBackgroundInteractiveContentUrl();
        // The event background is loaded with Glide, and a fixed placeholder shows until it
        // arrives or when the URL is missing.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.event_back).into(holder.eventImage);
        holder.titleView.setText(item.getTitle());
        holder.descriptionView.setText(item.getDescription());
        holder.postedByView.setText(item.getAuthor().getName());
        // Falls back to the free-text place when there is no structured address; otherwise shows
        // "city, country" formatted with the app's locale.
        if (item.getAddress() == null) {
            holder.placeView.setText(item.getPlace());
        } else {
            holder.placeView.setText(
                    String.format(CaltaZo.getLocale(), "%s, %s", item.getAddress().getCity(), item.getAddress().getCountry()));
        }
        holder.sportView.setText(item.getSport());

        // A fee that is null or below 1.0 shows the text_refer_description string; for example,
        // 0.5 takes that branch and 250.0 is shown as "Rs. " plus the formatted number.
        if (item.getEntryFee() == null || item.getEntryFee() < 1.0) {
            holder.feeView.setText(R.string.text_refer_description);
        } else {
            holder.feeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.feeView.setText(String.format("Rs. %s", NumberFormatUtils.format(item.getEntryFee())));
        }

        // Prize money follows the same rule as the fee: a null value or one below 1.0 shows the
        // same string resource.
        if (item.getPrizeMoney() == null || item.getPrizeMoney() < 1.0) {
            holder.prizeView.setText(R.string.text_refer_description);
        } else {
            holder.prizeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.prizeView.setText(String.format("Rs. %s", NumberFormatUtils.format(item.getPrizeMoney())));
        }

        holder.postedByView.setOnClickListener(new EventAuthorClickListener(1,this,item));
        holder.contactView.setOnClickListener(new SuggestionProfileClickListener(0,item,this));
        holder.interestedButton.setOnClickListener(new InterestedClickListener(this, position, item));
        holder.discussionButton.setOnClickListener(new EventDiscussionClickListener(this, position, item));

        // Handling the date range
        if (item.getStartDate() != null) {
            // Characters 0–1 of the formatted start date are shown as the day and characters 3–5
            // as the month, so that string must be at least six characters long with that layout
            // or substring throws.
            holder.startDayView.setText(item.getFormattedStartDate().substring(0, 2));
            holder.startMonthView.setText(item.getFormattedStartDate().substring(3, 6));
            // The end-date views are shown or hidden on every bind because a recycled holder may
            // still hold the previous event's visibility.
            if (item.getEndDate() != null) {
                holder.toLabel.setVisibility(View.VISIBLE);
                holder.endDayView.setVisibility(View.VISIBLE);
                holder.endMonthView.setVisibility(View.VISIBLE);

                holder.endDayView.setText(item.getFormattedEndDate().substring(0, 2));
                holder.endMonthView.setText(item.getFormattedEndDate().substring(3, 6));
            } else {
                holder.toLabel.setVisibility(View.GONE);
                holder.endDayView.setVisibility(View.GONE);
                holder.endMonthView.setVisibility(View.GONE);
            }
        } else {
            // With no start date, the texts are blanked and the end block is hidden, so values
            // from a recycled row are not left on screen.
            holder.startDayView.setText("");
            holder.startMonthView.setText("");
            holder.toLabel.setVisibility(View.GONE);
            holder.endDayView.setVisibility(View.GONE);
            holder.endMonthView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels the pending image load on the reused view so a late result cannot overwrite the
        // next event's picture.
        Glide.with(context).clear(holder.eventImage);
    }

    /**
     * Callbacks a host screen implements to handle the interested and discussion actions, each
     * receiving the row position and the event.
     */
    public interface EventItemInteractionListener {
        void onEventInterestedClick(int position, @NonNull EventItemModel item);

        void onEventDiscussionClick(int position, @NonNull EventItemModel item);
    }

    public void setSingleEventdata(EventItemModel eventItemModel) {
        this.singleEvent = eventItemModel;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView eventImage;
        public final LinearLayout extraLayout;
        public final TextView titleView, descriptionView, postedByView, placeView, contactView, startDayView,
                startMonthView, endDayView, endMonthView, sportView, feeView, prizeView, toLabel, interestedButton,
                discussionButton;

        public final ImageButton moreOptions;

        public ViewHolder(@NonNull View view) {
            super(view);
            // All views init
            eventImage = view.findViewById(R.id.eventPic);
            extraLayout = view.findViewById(R.id.extra_layout);
            // The extra section starts hidden for every row, and nothing in onBindViewHolder
            // changes it.
            extraLayout.setVisibility(View.GONE);
            titleView = view.findViewById(R.id.title);
            descriptionView = view.findViewById(R.id.description_text);
            postedByView = view.findViewById(R.id.postedBy);
            placeView = view.findViewById(R.id.place);
            contactView = view.findViewById(R.id.contactEmailorPhone);
            startDayView = view.findViewById(R.id.date);
            startMonthView = view.findViewById(R.id.month);
            endDayView = view.findViewById(R.id.date_to);
            endMonthView = view.findViewById(R.id.month_to);
            sportView = view.findViewById(R.id.sport);
            feeView = view.findViewById(R.id.fee);
            prizeView = view.findViewById(R.id.prize);
            toLabel = view.findViewById(R.id.to);
            interestedButton = view.findViewById(R.id.interested);
            discussionButton = view.findViewById(R.id.discussion);

            // The label swap happens once per holder, since showRemoveButton is final for the
            // adapter.
            if (showRemoveButton) {
                interestedButton.setText(R.string.layout_address_item_remove_button_remove);
            }

            CircleImageView more = view.findViewById(R.id.more);
            more.setOnClickListener(new FaqClickListener(this,6));
            moreOptions = (ImageButton) view.findViewById(R.id.imageButton_moreOptions);
        }
    }
}
